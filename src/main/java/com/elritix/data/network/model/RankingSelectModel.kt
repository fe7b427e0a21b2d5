/*
 * Holds one ranking entry read from snake_case JSON keys. Every property has a default of 0 or an
 * empty string, so absent keys still yield an object.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RankingSelectModel(
   @Json(name = "data_type")
   public final val dataType: Int = 0,
   @Json(name = "rank_id")
   public final val rankId: Int = 0,
   @Json(name = "rank_title")
   public final val rankTitle: String = "",
   @Json(name = "icon_url")
   public final val iconUrl: String = "",
   @Json(name = "icon_url_active")
   public final val iconUrlActive: String = "",
   @Json(name = "rank_type")
   public final val rankType: String = "",
)

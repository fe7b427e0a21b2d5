/*
 * Describes one ranking tab group: its icons, its RankingSelectModel entries, and the identifiers
 * and titles of its type and group. Every property has a default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "item" fills the property named list, not a key called "list".
 */
@JsonClass(generateAdapter = true)
public data class RankingTabModel(
   @Json(name = "icon_url")
   public final val iconUrl: String = "",
   @Json(name = "icon_url_active")
   public final val iconUrlActive: String = "",
   @Json(name = "item")
   public final val list: List<RankingSelectModel> = emptyList(),
   @Json(name = "rank_type_id")
   public final val rankTypeId: Int = 0,
   @Json(name = "rank_type_title")
   public final val rankTypeTitle: String = "",
   @Json(name = "rank_group_id")
   public final val rankGroupId: Int = 0,
   @Json(name = "rank_group_title")
   public final val rankGroupTitle: String = "",
)

/*
 * Wraps the list of ranking tabs; an absent "list" key yields an empty list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RankingTabListModel(
   @Json(name = "list")
   public final val list: List<RankingTabModel> = emptyList(),
)

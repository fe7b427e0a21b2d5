/*
 * Wraps the list of per-book chapter entries; an absent shield_list key yields an empty list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShieldListModel(
    @Json(name = "shield_list")
    val shieldList: List<ShieldChapterListModel> = listOf()
)

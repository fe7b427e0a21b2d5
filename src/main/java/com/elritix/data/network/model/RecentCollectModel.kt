/*
 * Holds one recent-collect entry read from JSON: name, title, a list of ShelfRecentCollectModel
 * and pos_id, each defaulting when its key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentCollectModel(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "title")
    val title: String = "",
    @Json(name = "list")
    val data: List<ShelfRecentCollectModel> = emptyList(),
    @Json(name = "pos_id")
    val postId: Int = 0
)

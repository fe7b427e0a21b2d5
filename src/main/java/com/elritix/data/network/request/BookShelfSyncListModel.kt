/*
 * Top-level bookshelf sync request: a first-push flag, hidden and mode integers, the list of
 * entries and an optional section, all with defaults.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BookShelfSyncListModel(
    @Json(name = "is_first_push") val isFirstPush: Boolean = false,
    @Json(name = "hidden") val hidden: Int = 0,
    @Json(name = "mode") val mode: Int = 0,
    @Json(name = "list") val list: List<BookShelfSyncModel> = emptyList(),
    @Json(name = "section") val section: String? = null
)

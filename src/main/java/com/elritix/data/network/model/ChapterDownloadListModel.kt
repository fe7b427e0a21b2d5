/*
 * Wraps the list of downloadable chapter entries together with three integer fields; the key
 * default_selected_number maps to defaultSelected, and every property has a default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChapterDownloadListModel(
    @Json(name = "data")
    val data: List<ChapterDownloadItemModel> = emptyList(),
    @Json(name = "whole_subscribe")
    val wholeSubscribe: Int = 0,
    @Json(name = "dedicated_premium")
    val dedicatedPremium: Int = 0,
    @Json(name = "default_selected_number")
    val defaultSelected: Int = 0
)

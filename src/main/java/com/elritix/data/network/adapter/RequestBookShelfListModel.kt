package com.elritix.data.network.adapter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.data.network.request.BookShelfSyncBookModel

/**
 * Written from RequestBookShelfListModelJsonAdapter (the model itself was missing): each property under
 * the JSON key the adapter reads, with the defaults a missing key falls back to.
 */
@JsonClass(generateAdapter = true)
data class RequestBookShelfListModel(
        @Json(name = "tid") val tid: String = "",
        @Json(name = "order") val order: Float = 0f,
        @Json(name = "order_file") val orderFile: Int = 0,
        @Json(name = "top") val top: Int = 0,
        @Json(name = "items") val items: MutableList<BookShelfSyncBookModel>
)

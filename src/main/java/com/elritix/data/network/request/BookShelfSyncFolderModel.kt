/*
 * Bookshelf folder entry for sync: a string tid, an order, a top value and its book entries, each
 * with a default when absent.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BookShelfSyncFolderModel(
    @Json(name = "tid") val tid: String = "",
    @Json(name = "order") val order: Float = 0f,
    @Json(name = "top") val top: Int = 0,
    @Json(name = "items") val items: MutableList<BookShelfSyncBookModel> = ArrayList()
) : BookShelfSyncModel()

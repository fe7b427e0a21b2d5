/*
 * Shelf-sync entry that maps the tid key to bookId and carries two float order values and an
 * integer top field, each defaulting to zero.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BookShelfSyncBookModel(@Json(name = "tid") val bookId: Int = 0,
                             @Json(name = "order") val order: Float = 0f,
                             @Json(name = "order_file") val orderFile: Float = 0f,
                             @Json(name = "top") val top: Int = 0) : BookShelfSyncModel()

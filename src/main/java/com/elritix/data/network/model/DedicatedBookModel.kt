/*
 * Holds a book's cover, id, name and subclass name, all required in JSON, plus a score that
 * defaults to zero.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DedicatedBookModel(
    @Json(name = "book_cover") val bookCover: String,
    @Json(name = "book_id") val bookId: Int,
    @Json(name = "book_name") val bookName: String,
    @Json(name = "subclass_name") val subclassName: String,
    @Json(name = "book_score") val bookScore: Float = 0F
)

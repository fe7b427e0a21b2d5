/*
 * Data holder for a book list entry: cover is required, while bookId, bookName and sectionId
 * default to 0, an empty string and 0.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookListModel(
        @Json(name = "book_cover")
        val cover: CoverModel,
        @Json(name = "book_id")
        val bookId: Int = 0,
        @Json(name = "book_name")
        val bookName: String = "",
        @Json(name = "section_id")
        val sectionId: Int = 0
)

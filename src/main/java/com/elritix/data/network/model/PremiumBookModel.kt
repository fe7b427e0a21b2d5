/*
 * Describes one premium book parsed from JSON; Moshi maps the snake_case keys, and every property
 * except the nullable cover has a default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PremiumBookModel(
    @Json(name = "book_cover") val bookCover: BookCoverModel?,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "status") val status: Int = 0
)

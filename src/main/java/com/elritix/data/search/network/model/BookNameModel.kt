/*
 * Holds one book title read from the book_name key, empty when the key is missing.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookNameModel(
    @Json(name = "book_name")
    val bookName: String = "",
)

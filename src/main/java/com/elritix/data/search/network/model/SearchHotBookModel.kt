/*
 * Holds one titled group of books from a hot-search response, with each field falling back to its
 * Kotlin default when its JSON key is absent.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHotBookModel(
    @Json(name = "pos_id")
    val posId: Int = 0,
    @Json(name = "title")
    val title: String = "",
    @Json(name = "books")
    val books: List<SearchBookModel> = emptyList(),
)

package com.elritix.data.search.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Written from SearchByBookNameModelJsonAdapter (the model itself was missing): each property under
 * the JSON key the adapter reads, with the defaults a missing key falls back to.
 */
@JsonClass(generateAdapter = true)
data class SearchByBookNameModel(
        @Json(name = "offset") val offset: Int = 0,
        @Json(name = "limit") val limit: Int? = null,
        @Json(name = "book_name") val bookName: String? = null,
        @Json(name = "section") val section: Int? = null
)

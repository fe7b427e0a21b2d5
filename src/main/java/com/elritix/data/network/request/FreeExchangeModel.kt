package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Written from FreeExchangeModelJsonAdapter (the model itself was missing): each property under
 * the JSON key the adapter reads, with the defaults a missing key falls back to.
 */
@JsonClass(generateAdapter = true)
data class FreeExchangeModel(
        @Json(name = "book_id") val bookId: Int = 0,
        @Json(name = "event_id") val eventId: Int = 0,
        @Json(name = "free_type") val freeType: Int = 0
)

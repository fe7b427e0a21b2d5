package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Written from OrderModelJsonAdapter (the model itself was missing): each property under
 * the JSON key the adapter reads, with the defaults a missing key falls back to.
 */
@JsonClass(generateAdapter = true)
data class OrderModel(
        @Json(name = "fee") val fee: Int = 0,
        @Json(name = "type") val type: Int = 0
)

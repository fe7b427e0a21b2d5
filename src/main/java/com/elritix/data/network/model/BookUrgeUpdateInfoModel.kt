package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Written from BookUrgeUpdateInfoModelJsonAdapter (the model itself was missing): each property under
 * the JSON key the adapter reads, with the defaults a missing key falls back to.
 */
@JsonClass(generateAdapter = true)
data class BookUrgeUpdateInfoModel(
        @Json(name = "number") val number: Int = 0,
        @Json(name = "user_urge_update_status") val userUrgeUpdateStatus: Int = 0
)

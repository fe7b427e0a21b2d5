package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Written from ComplaintChapterDataModelJsonAdapter (the model itself was missing): each property under
 * the JSON key the adapter reads, with the defaults a missing key falls back to.
 */
@JsonClass(generateAdapter = true)
data class ComplaintChapterDataModel(
        @Json(name = "number") val number: Int = 0,
        @Json(name = "is_shield") val shield: Int = 0,
        @Json(name = "status") val status: Boolean = false
)

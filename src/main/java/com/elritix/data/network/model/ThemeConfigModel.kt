/*
 * Holds five theme settings under snake_case JSON keys; every property has a default, so any key
 * may be absent when decoding.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThemeConfigModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "background_type") val type: Int = 0,
    @Json(name = "start_time") val startTime: Long = 0,
    @Json(name = "end_time") val endTime: Long = 0,
    @Json(name = "image_url") val image: String = ""
)

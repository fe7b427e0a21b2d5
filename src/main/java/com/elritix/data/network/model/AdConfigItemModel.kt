/*
 * Holds one ad configuration entry read from JSON, with a default for every field so that missing
 * keys still produce an instance.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdConfigItemModel(
    @Json(name = "id") val id: String = "",
    @Json(name = "display") val display: Int = 0,
    @Json(name = "refresh_time") val refreshTime: Long = 0,
    @Json(name = "ad_id") val adId: String = "",
    @Json(name = "type") val type: Int = 1,
)

/*
 * Holds one reward item read from JSON, with snake_case property names that match the keys; every
 * field defaults to zero or empty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RewardItemModel(
    @Json(name = "prize_id") val prize_id: Int = 0,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "value") val value: Int = 0,
    @Json(name = "coin_name") val coin_name: String = "",
    @Json(name = "img") val img: String = ""
)

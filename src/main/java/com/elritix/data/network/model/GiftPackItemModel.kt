/*
 * Data class for one gift pack entry whose day, id, num and prize_id are ints and icon a string,
 * each defaulting to 0 or empty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftPackItemModel(
    @Json(name = "day")
    val day: Int = 0,
    @Json(name = "icon")
    val icon: String = "",
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "num")
    val num: Int = 0,
    @Json(name = "prize_id")
    val prizeId: Int = 0
)

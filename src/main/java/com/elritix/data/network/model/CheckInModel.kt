package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 签到.
 */
@JsonClass(generateAdapter = true)
public class CheckInModel(
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "lottery_list") val list: IntArray = intArrayOf(),
    @Json(name = "double") val double: Boolean = false
)

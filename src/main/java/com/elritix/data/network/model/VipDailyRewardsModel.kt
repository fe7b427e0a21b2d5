/*
 * Holds one daily VIP reward entry mapped from snake_case JSON keys, with defaults for any key
 * that is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VipDailyRewardsModel(

    @Json(name = "reward")
    val reward: String = "",

    @Json(name = "premium_name")
    val premiumName: String = "",

    @Json(name = "has_received")
    val hasReceived: Boolean = false,

    @Json(name = "desc")
    val desc: String = ""
)

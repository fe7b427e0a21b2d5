/*
 * Carries a single integer read from the reward key, 0 when the key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdsRewardModel(
    @Json(name = "reward")
    val reward: Int = 0
)

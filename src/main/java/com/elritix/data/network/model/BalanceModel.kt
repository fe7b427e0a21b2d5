package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Written from BalanceModelJsonAdapter (the model itself was missing): each property under
 * the JSON key the adapter reads, with the defaults a missing key falls back to.
 */
@JsonClass(generateAdapter = true)
data class BalanceModel(
        @Json(name = "coin") val coin: Int = 0,
        @Json(name = "premium") val premium: Int = 0,
        @Json(name = "dedicated_premium") val dedicatedPremium: Int = 0,
        @Json(name = "gold_total") val goldTotal: Int = 0,
        @Json(name = "gold_remain") val goldRemain: Int = 0,
        @Json(name = "cash_total") val cashTotal: Int = 0,
        @Json(name = "cash_remain") val cashRemain: Int = 0
)

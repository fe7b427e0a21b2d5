/*
 * Declares the fifteen fields that RetainChargeInfoModelJsonAdapter reads from and writes to JSON,
 * with each JSON key given by its @Json name.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter defaults to an empty string or zero, so Kotlin also generates the defaults
 * constructor that the adapter calls when keys are missing. Some keys differ from the property
 * names: "currency" fills currencyCode, "to_stay_recharge_id" fills retainId, and "priceValue"
 * stays camelCase.
 */
@JsonClass(generateAdapter = true)
data class RetainChargeInfoModel(
        @Json(name = "badge_color")
        val badgeColor: String = "",
        @Json(name = "badge_text")
        val badgeText: String = "",
        @Json(name = "coin_num")
        val coinNum: Int = 0,
        @Json(name = "id")
        val id: String = "",
        @Json(name = "name")
        val name: String = "",
        @Json(name = "original_price")
        val originalPrice: Int = 0,
        @Json(name = "premium")
        val premium: String = "",
        @Json(name = "premium_num")
        val premiumNum: Int = 0,
        @Json(name = "priceValue")
        val priceValue: Int = 0,
        @Json(name = "prize")
        val prize: String = "",
        @Json(name = "currency")
        val currencyCode: String = "",
        @Json(name = "to_stay_recharge_id")
        val retainId: Int = 0,
        @Json(name = "original_coin_num")
        val originalCoin: Int = 0,
        @Json(name = "original_premium_num")
        val originalPremium: Int = 0,
        @Json(name = "original_vip_premium_num")
        val originalVipPremium: Int = 0,
)

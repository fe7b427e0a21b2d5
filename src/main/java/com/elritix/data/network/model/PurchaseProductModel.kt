/*
 * Holds one purchasable product as read from JSON. Each constructor property maps to the JSON key
 * in its @Json annotation. Every property has a default, so a payload that lacks some keys still
 * yields an object.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses the PurchaseProductModelJsonAdapter class for this type instead of reflection. A key
 * absent from the JSON leaves its property at the default shown here; for example, coinNum stays
 * "0" and priceValue stays 0. A JSON null for any key is rejected rather than defaulted.
 */
@JsonClass(generateAdapter = true)
data class PurchaseProductModel(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "premium")
    val premium: String = "",
    @Json(name = "priceValue")
    val priceValue: Int = 0,
    @Json(name = "first")
    val first: Boolean = false,
    @Json(name = "currency")
    val currencyCode: String = "",
    @Json(name = "type")
    val type: String = "",
    @Json(name = "badge_text")
    val badgeText: String = "",
    @Json(name = "badge_color")
    val badgeColor: String = "",
    @Json(name = "is_open_vip")
    val isOpenVip: Boolean = false,
    @Json(name = "vip_premium")
    val vipPremium: String = "",
    @Json(name = "prize")
    val prize: String = "",
    @Json(name = "coin_num")
    val coinNum: String = "0",
    @Json(name = "premium_num")
    val premiumNum: String = "0",
    @Json(name = "is_activity")
    val isActivity: Boolean = false,
    @Json(name = "expiry_time")
    val expiryTime: Long = 0L,
    @Json(name = "current_time")
    val currentTime: Long = 0,
    @Json(name = "is_new_user_event")
    val isNewUserEvent: Boolean = false,
    @Json(name = "default_selected")
    val defaultSelected: Boolean = false,
    @Json(name = "prize_premium")
    val prizePremium: String = "",
    @Json(name = "prize_premium_num")
    val prizePremiumNum: Int = 0,
    @Json(name = "prize_expire_time")
    val prizeExpireTime: Long = 0L,
)

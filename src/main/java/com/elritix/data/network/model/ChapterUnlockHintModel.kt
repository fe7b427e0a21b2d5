/*
 * Holds the unlock hint shown for a chapter, with each property mapped from a snake_case JSON key
 * through @Json and a default used when that key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Unlike ChapterSubscribeInfoModel, discount defaults to 1 rather than 0, and vipPrice is a String
 * defaulting to "0" while the other prices are Int.
 */
@JsonClass(generateAdapter = true)
data class ChapterUnlockHintModel(
    @Json(name = "discount") val discount: Float = 1F,
    @Json(name = "discount_relief") val discountText: String = "",
    @Json(name = "read_tips") val readTips: String = "",
    @Json(name = "is_new_book") val isNewBook: Boolean = false,
    @Json(name = "original_price") val originalPrice: Int = 0,
    @Json(name = "vip_price") val vipPrice: String = "0",
    @Json(name = "dedicated_premium") val dedicatedPremium: Int = 0,
    @Json(name = "price") val realPrice: Int = 0,
    @Json(name = "buy_vip_tips") val buyVipTips: String = "",
    @Json(name = "cost_type") val type: Int = 0
)

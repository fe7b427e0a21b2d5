/*
 * Holds one book's subscription and pricing data decoded from JSON, with each property bound to a
 * snake_case key. Every property has a default, so its adapter can fill in any key the response
 * leaves out.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * chapterIds defaults to an empty array, so an absent chapter_ids key gives size 0 rather than
 * null.
 */
@JsonClass(generateAdapter = true)
data class BookSubscriptionModel(
        @Json(name = "chapter_ids") val chapterIds: IntArray = IntArray(0),
        @Json(name = "free_limit_time") val freeLimitTime: Long = 0L,
        @Json(name = "discount_time") val discountTime: Long = 0L,
        @Json(name = "discount_relief") val discountRelief: String = "",
        @Json(name = "whole_subscribe") val wholeSubscrpition: Boolean = false,
        @Json(name = "book_vip") val bookVip: Int = 0,
        @Json(name = "discount") val discount: String = "",
        @Json(name = "whole_original_price") val originalPrice: String = "",
        @Json(name = "whole_price") val realPrice: String = "",
        @Json(name = "vip_whole_price") val vipPrice: String = "",
        @Json(name = "user_vip_expiry") val vipExpiry: Int = 0,
        @Json(name = "coin") val coin: Int = 0,
        @Json(name = "premium") val premium: Int = 0,
        @Json(name = "dedicated_premium") val dedicatedPremium: Int = 0
)

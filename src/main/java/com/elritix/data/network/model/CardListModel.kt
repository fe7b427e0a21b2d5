/*
 * Holds one card entry for Moshi, with each property bound to its snake_case JSON key. Every
 * property has a default, so an instance can be built even when keys are absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardListModel(
    @Json(name = "daily_receive") val dailyReceive: Int = 0,
    @Json(name = "product_id") val productId: String = "",
    @Json(name = "expired") val expired: Long = 0,
    @Json(name = "card_type") val cardType: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "status") val status: String = "",
    @Json(name = "remain_days") val remainDays: Int = 0
)

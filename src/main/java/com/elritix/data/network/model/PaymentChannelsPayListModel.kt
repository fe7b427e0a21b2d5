/*
 * Holds the channel list, the purchase product list, the review flag and a prize count, each read
 * from its snake_case key and defaulting to empty, false or 0 when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentChannelsPayListModel(
    @Json(name = "channel_list")
    val channels: List<PaymentChannelModel> = listOf(),
    @Json(name = "charge_list")
    val products: List<PurchaseProductModel> = listOf(),
    @Json(name = "is_review")
    val isReview: Boolean = false,
    @Json(name = "user_prize_number")
    val userPrizeNumber: Int = 0,
)

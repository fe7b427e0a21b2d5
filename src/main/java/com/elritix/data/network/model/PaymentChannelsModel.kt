/*
 * Holds the payment channel list read from "data" and the "is_review" flag, defaulting to empty
 * and false.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentChannelsModel(
    @Json(name = "data")
    val channels: List<PaymentChannelModel> = listOf(),
    @Json(name = "is_review")
    val isReview: Boolean = false
)

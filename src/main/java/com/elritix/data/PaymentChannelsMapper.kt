/*
 * Maps a network payment channel model to PaymentChannels. Each channel is converted with e_2.z0
 * and isReview is carried over unchanged.
 */
package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.data.network.model.PaymentChannelsModel
import app.model.PaymentChannels

internal object PaymentChannelsMapper : (PaymentChannelsModel) -> PaymentChannels {

    override fun invoke(value: PaymentChannelsModel): PaymentChannels {
        val channels = value.channels.map { e_2.z0(it) }
        val isReview = value.isReview
        return PaymentChannels(channels, isReview)
    }
}

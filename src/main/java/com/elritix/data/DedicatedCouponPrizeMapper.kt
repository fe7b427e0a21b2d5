/*
 * Adapts the shared ModelMappers.message conversion to a function type for the dedicated coupon
 * prize result.
 */
package com.elritix.data

import app.model.Message
import com.elritix.common.network.model.MessageModel

object DedicatedCouponPrizeMapper : (MessageModel) -> Message {

    override fun invoke(it: MessageModel): Message {
        return ModelMappers.message(it)
    }
}

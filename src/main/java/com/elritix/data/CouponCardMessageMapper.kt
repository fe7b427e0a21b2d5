package com.elritix.data

import com.elritix.common.network.model.MessageModel
import app.model.Message

/**
 * Adapts ModelMappers.message to the (MessageModel) -> Message function type.
 */
object CouponCardMessageMapper : (MessageModel) -> Message {
    override fun invoke(it: MessageModel): Message = ModelMappers.message(it)
}

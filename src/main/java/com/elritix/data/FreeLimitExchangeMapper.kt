/*
 * Wraps ModelMappers.message so a free-limit exchange reply maps to Message.
 */
package com.elritix.data

import app.model.Message
import com.elritix.common.network.model.MessageModel

object FreeLimitExchangeMapper : (MessageModel) -> Message {
    override fun invoke(obj: MessageModel): Message = ModelMappers.message(obj)
}

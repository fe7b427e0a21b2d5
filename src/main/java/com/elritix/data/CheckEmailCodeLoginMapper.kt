/*
 * Converts a MessageModel to a Message through ModelMappers.message, for loginWithPassword and
 * loginWithSms.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import app.model.Message

object CheckEmailCodeLoginMapper : Function1<MessageModel, Message> {
    override fun invoke(model: MessageModel): Message {
        return ModelMappers.message(model)
    }

}

/*
 * Turns a MessageModel into a Message by handing it entirely to ModelMappers.message.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import app.model.Message

internal object SaveUserPrefersMapper : Function1<MessageModel, Message> {
    override fun invoke(it: MessageModel): Message =
        (ModelMappers.message(it))
}

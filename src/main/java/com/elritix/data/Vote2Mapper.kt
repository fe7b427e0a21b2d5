/*
 * Turns a MessageModel into an app Message by calling ModelMappers.message.
 */
package com.elritix.data

import app.model.Message
import com.elritix.common.network.model.MessageModel

internal object Vote2Mapper : Function1<MessageModel, Message> {
    override fun invoke(it: MessageModel): Message {
        return ModelMappers.message(it)
    }
}

/*
 * Converts a network MessageModel into a Message by delegating the whole job to
 * ModelMappers.message.
 */
package com.elritix.data

import app.model.Message
import com.elritix.common.network.model.MessageModel

object GetDLResultMapper : Function1<MessageModel, Message> {

    override fun invoke(it: MessageModel): Message {
        return ModelMappers.message(it)
    }
}

/*
 * Converts a MessageModel to a Message through ModelMappers.message;
 * AuthDataRepository.bindThirdParty uses it.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import app.model.Message

object GetPassCodeMapper : Function1<MessageModel, Message> {
    override fun invoke(model: MessageModel): Message {
        return ModelMappers.message(model)
    }

}

/*
 * Converts a MessageModel to an app Message through ModelMappers.message and does nothing else.
 */
package com.elritix.data

import app.model.Message
import com.elritix.common.network.model.MessageModel

internal object SendBookTagMapper : Function1<MessageModel, app.model.Message> {
    override fun invoke(it: MessageModel): app.model.Message {
        return ModelMappers.message(it)
    }
}

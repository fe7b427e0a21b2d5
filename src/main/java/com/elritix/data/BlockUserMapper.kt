/*
 * Converts one network MessageModel into the app Message by delegating to ModelMappers.message.
 */
package com.elritix.data

import app.model.Message
import com.elritix.common.network.model.MessageModel

internal object BlockUserMapper : (MessageModel) -> Message {
    override fun invoke(it: MessageModel): Message {
        return ModelMappers.message(it)
    }
}

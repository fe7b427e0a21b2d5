/*
 * Maps a network MessageModel to an app Message by delegating to ModelMappers.message.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import app.model.Message

internal object AddProofreadMapper : (MessageModel) -> Message {
    override fun invoke(it: MessageModel): Message = ModelMappers.message(it)
}

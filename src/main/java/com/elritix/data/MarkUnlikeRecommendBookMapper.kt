/*
 * Turns a network MessageModel into a Message by delegating to ModelMappers.message.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import app.model.Message

internal object MarkUnlikeRecommendBookMapper :
    (MessageModel) -> Message {
    override fun invoke(it: MessageModel): Message = ModelMappers.message(it)
}

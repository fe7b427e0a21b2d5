/*
 * Wraps ModelMappers.message as a function value so a MessageModel reply maps straight to a
 * Message.
 */
package com.elritix.data.comment

import com.elritix.data.ModelMappers
import com.elritix.common.network.model.MessageModel
import app.model.Message

internal object CommentLikeResultConverter : (MessageModel) -> Message {
    override fun invoke(model: MessageModel): Message {
        return ModelMappers.message(model)
    }
}

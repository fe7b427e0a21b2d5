package com.elritix.data

import com.bumptech.glide.g_2
import com.elritix.common.network.model.MessageModel
import model.Message

/**
 * Stateless singleton, so one instance serves every caller.
 */
internal object AddProofreadMapper : (MessageModel) -> Message {
    override fun invoke(it: MessageModel): Message = g_2.Z(it)
}

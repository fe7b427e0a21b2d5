package com.elritix.data

import com.bumptech.glide.g_2
import com.elritix.common.network.model.MessageModel
import model.Message

/**
 * Stateless singleton that shares its conversion with AddProofreadMapper.
 */
internal object CommitUrgeUpdateMapper : (MessageModel) -> Message {
    override fun invoke(it: MessageModel): Message = g_2.Z(it)
}

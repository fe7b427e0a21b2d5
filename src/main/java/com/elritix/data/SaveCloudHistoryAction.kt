package com.elritix.data

import com.elritix.common.network.model.MessageModel

internal class SaveCloudHistoryAction(private val books: List<String>) :
    Function1<MessageModel, Unit> {
    override fun invoke(
        model: MessageModel
    ) {
        // Walks the book list without acting on any entry
        for (book in books) {
        }
    }
}

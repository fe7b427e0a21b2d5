/*
 * On any Message, logs out through coreStore; the message content itself is ignored.
 */
package com.elritix.data

import app.model.Message

internal class TokenExpiredHandler(private val coreStore: CoreStore) : (Message) -> Unit {
    override fun invoke(it: Message) {
        coreStore.logout()
    }
}

/*
 * Copies a loaded user's token, info and id into coreStore, and pushes the same token to the
 * remote provider.
 */
package com.elritix.data

import app.entity.UserEntity

internal class TokenDisposableHandler(private val coreStore: CoreStore) : (UserEntity) -> Unit {
    override fun invoke(it: UserEntity) {
        val token = it.token
        coreStore.token = token
        // A null token is sent to the provider as an empty string, while coreStore.token keeps the
        // null.
        coreStore.remoteProvider.updateToken(token ?: "")
        coreStore.userInfo = com.facebook.internal.f_2.J(it)
        coreStore.userId = it.userId
        if (it.kind == 9) {
            // The result of this check is not used
            val expired = it.vipExpireTime < System.currentTimeMillis() / 1000
        }
    }
}

/*
 * Passes a user entity built by ModelMappers.loginEntity with code 5 to the store's
 * localProvider.saveUser.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel

class LoginWithWechatConsumer(private val repository: AuthDataRepository) : Function1<AuthModel, Unit> {
    override fun invoke(model: AuthModel) {
        repository.store.localProvider.saveUser(ModelMappers.loginEntity(model, 5))
    }
}

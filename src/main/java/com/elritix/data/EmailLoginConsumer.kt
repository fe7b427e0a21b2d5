/*
 * Each class passes a user entity to the repository's store.localProvider.saveUser. The classes
 * differ only in the code they give ModelMappers.loginEntity, and each one runs from a doOnSuccess
 * step in AuthDataRepository.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel

/**
 * Code 4, for the Facebook path in isPhoneBound.
 */
class LoginWithTwitterConsumer(private val repository: AuthDataRepository) : Function1<AuthModel, Unit> {
    override fun invoke(model: AuthModel) {
        repository.store.localProvider.saveUser(ModelMappers.loginEntity(model, 4))
    }
}

/**
 * Code 0, for bindPhone, which then builds the same entity again for its User result.
 */
class EmailLoginConsumer(private val repository: AuthDataRepository) : Function1<AuthModel, Unit> {
    override fun invoke(model: AuthModel) {
        repository.store.localProvider.saveUser(ModelMappers.loginEntity(model, 0))
    }
}


/**
 * Code 2, for the LINE path in verifyCode.
 */
class LoginWithQqConsumer(private val repository: AuthDataRepository) : Function1<AuthModel, Unit> {
    override fun invoke(model: AuthModel) {
        repository.store.localProvider.saveUser(ModelMappers.loginEntity(model, 2))
    }

}

/**
 * Code 6, for changePassword.
 */
class LoginWithMobileConsumer(private val repository: AuthDataRepository) : Function1<AuthModel, Unit> {
    override fun invoke(model: AuthModel) {
        repository.store.localProvider.saveUser(ModelMappers.loginEntity(model, 6))
    }

}

/**
 * Code 3, for Google sign-in.
 */
class RegisterWithMobileConsumer(private val repository: AuthDataRepository) : Function1<AuthModel, Unit> {
    override fun invoke(model: AuthModel) {
        repository.store.localProvider.saveUser(ModelMappers.loginEntity(model, 3))

    }
}

/**
 * Code 6 as well, for resetPassword.
 */
class RegisterEmailConsumer(private val repository: AuthDataRepository) : Function1<AuthModel, Unit> {
    override fun invoke(model: AuthModel) {
        repository.store.localProvider.saveUser(ModelMappers.loginEntity(model, 6))

    }
}

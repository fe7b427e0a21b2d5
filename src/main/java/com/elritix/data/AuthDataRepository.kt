/*
 * Implements the account repository on top of the remote API in CoreStore, returning RxJava
 * Singles and one Completable. Each call goes from the API through a mapper object to an app
 * model. Methods returning User or Boolean first run a consumer in doOnSuccess that hands a user
 * entity to the store's localProvider.saveUser. Every Single passes through
 * ExceptionTransform.SingleErrorResolver. The three SNS methods share signInWithSns and differ
 * only in the keys of the map they send.
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.network.model.AuthUuidModel
import io.reactivex.schedulers.Schedulers
import io.reactivex.Completable
import io.reactivex.Single
import app.model.Message
import app.model.User

/**
 * store supplies both remoteProvider.api and localProvider; the consumer classes reach
 * localProvider through this public property.
 */
class AuthDataRepository(val store: CoreStore) : repository.AccountRepository {

    override fun register(email: String, type: String): Single<Message> {
        // The map runs before the resolver, so an exception thrown by the mapper also reaches it;
        // bindThirdParty, loginWithPassword and loginWithSms use the same order.
        return store.remoteProvider.api.sendEmailCode(email, type).map { SendLoginCodeMapper(it) }
            .compose(ExceptionTransform.SingleErrorResolver())
    }

    override fun bindThirdParty(account: String, password: String, language: String): Single<Message> {
        return store.remoteProvider.api.setEmailWithCode(account, password, language).map { GetPassCodeMapper(it) }
            .compose(ExceptionTransform.SingleErrorResolver())
    }

    override fun loginWithPassword(account: String, password: String): Single<Message> {
        return store.remoteProvider.api.setEmail(account, password).map { CheckEmailCodeLoginMapper(it) }
            .compose(ExceptionTransform.SingleErrorResolver())
    }

    // Signs in with a UUID auth token and stores the returned user
    override fun bindPhone(language: Long, authToken: String): Single<User> {
        // doOnSuccess sits before the resolver, so an exception from saveUser also reaches the
        // resolver. The returned User comes from a second loginEntity call with the same code 0
        // that EmailLoginConsumer uses.
        return store.remoteProvider.api.autoRegister(AuthUuidModel("", language, authToken))
            .doOnSuccess { EmailLoginConsumer(this)(it) }
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { ModelMappers.user(ModelMappers.loginEntity(it, 0)) }
    }

    override fun changePassword(account: String, password: String): Single<Boolean> {
        // The user goes to saveUser with code 6 before the result is reduced to firstLogin;
        // loginWithEmailCode delegates here.
        return store.remoteProvider.api.loginWithEmailCode(account, password)
            .doOnSuccess { LoginWithMobileConsumer(this)(it) }
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { LoginWithMobileMapper(it) }
    }

    override fun logout(): Completable {
        // Nothing runs until the Completable is subscribed, and then it runs on Schedulers.io().
        return Completable.fromAction { store.logout() }
            .subscribeOn(Schedulers.io())
    }

    override fun resetPassword(account: String, password: String, birthday: String, chapterId: String): Single<Boolean> {
        // The API receives birthday before password, which differs from this method's parameter
        // order. The result is always true once saveUser with code 6 has run.
        return store.remoteProvider.api.setEmailPassword(account, birthday, password, chapterId)
            .doOnSuccess { RegisterEmailConsumer(this)(it) }
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { RegisterEmailMapper(it) }
    }

    // Signs in through LINE
    override fun verifyCode(language: String, account: Int): Single<Boolean> {
        // loginWithSns sends any type other than google or facebook here with account 1. Example:
        // loginWithSns("x", "t") sends access_token "t" and auto_register "1", and the user goes
        // to saveUser with code 2.
        return store.remoteProvider.api.signInWithSns(mapOf(
            "sns_platform" to "line",
            "access_token" to language,
            "auto_register" to account.toString()))
            .doOnSuccess { LoginWithQqConsumer(this)(it) }
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { LoginWithQqMapper(it) }
    }

    // Signs in through Facebook
    override fun isPhoneBound(language: String): Single<Boolean> {
        // No auto_register key is sent; the user goes to saveUser with code 4.
        return store.remoteProvider.api.signInWithSns(mapOf(
            "sns_platform" to "facebook",
            "access_token" to language))
            .doOnSuccess { LoginWithTwitterConsumer(this)(it) }
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { LoginWithTwitterMapper(it) }
    }

    // Signs in through Google
    override fun sendSmsCode(language: String): Single<Boolean> {
        // The value is sent under code, not access_token; the user goes to saveUser with code 3.
        return store.remoteProvider.api.signInWithSns(mapOf(
            "sns_platform" to "google",
            "code" to language))
            .doOnSuccess { RegisterWithMobileConsumer(this)(it) }
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { RegisterWithMobileMapper(it) }
    }

    /** Email-code login (v1/user.emailCodeLogin); true for a new account. */
    override fun loginWithEmailCode(email: String, code: String): Single<Boolean> = changePassword(email, code)

    /** Third-party login with the provider's token ("google", "facebook" or "line"); true for a new account. */
    override fun loginWithSns(type: String, token: String): Single<Boolean> = when (type) {
        "google" -> sendSmsCode(token)
        "facebook" -> isPhoneBound(token)
        else -> verifyCode(token, 1)
    }

    override fun loginWithSms(language: String, account: String, password: String): Single<Message> {
        return store.remoteProvider.api.checkEmailCode(language, account, password).map { CheckEmailCodeLoginMapper(it) }
            .compose(ExceptionTransform.SingleErrorResolver())

    }
}

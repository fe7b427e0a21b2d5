package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import app.framework.common.ui.profile.ProfileActionRunnable
import com.bumptech.glide.P0
import com.elritix.common.transform.SingleErrorResolver
import com.elritix.data.network.model.AuthUuidModel
import io.reactivex.schedulers.Schedulers
import io.reactivex.Completable
import io.reactivex.Single
import app.model.Message
import app.model.User

/**
 * Every method calls store.remoteProvider.api and routes failures through
 * SingleErrorResolver.instance.
 */
class AuthDataRepository(val store: CoreStore) : repository.AccountRepository {

    override fun register(email: String, type: String): Single<Message> {
        return store.remoteProvider.api.sendEmailCode(email, type).map(SendLoginCodeMapper)
            .compose(ExceptionTransform.SingleErrorResolver())
    }

    override fun bindThirdParty(account: String?, password: String?, language: String?): Single<Message> {
        return store.remoteProvider.api.setEmailWithCode(account, password, language).map(GetPassCodeMapper)
            .compose(ExceptionTransform.SingleErrorResolver())
    }

    override fun loginWithPassword(account: String?, password: String?): Single<Message> {
        return store.remoteProvider.api.setEmail(account, password).map(CheckEmailCodeLoginMapper)
            .compose(ExceptionTransform.SingleErrorResolver())
    }

    // Signs in with a UUID auth token and stores the returned user
    override fun bindPhone(language: Long, authToken: String): Single<User> {
        // Mapping to the user runs after compose, so an exception thrown by P0 is not passed
        // through SingleErrorResolver.
        return store.remoteProvider.api.autoRegister(AuthUuidModel("", language, authToken))
            .doOnSuccess(EmailLoginConsumer(this))
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { it.user.P0() }
    }

    override fun changePassword(account: String?, password: String?): Single<Boolean> {
        // doOnSuccess fires only on a successful response, before error resolution and the mapper.
        return store.remoteProvider.api.loginWithEmailCode(account, password)
            .doOnSuccess(LoginWithMobileConsumer(this))
            .compose(ExceptionTransform.SingleErrorResolver())
            .map(LoginWithMobileMapper)
    }

    override fun logout(): Completable {
        // Nothing runs until the Completable is subscribed, and then it runs on Schedulers.io().
        return Completable.fromRunnable(ProfileActionRunnable(this, 1))
            .subscribeOn(Schedulers.io())
    }

    override fun resetPassword(account: String?, password: String?, birthday: String?, chapterId: String?): Single<Boolean> {
        // birthday is passed before password, unlike this method's parameter order.
        return store.remoteProvider.api.setEmailPassword(account, birthday, password, chapterId)
            .doOnSuccess(RegisterEmailConsumer(this))
            .compose(ExceptionTransform.SingleErrorResolver())
            .map(RegisterEmailMapper)
    }

    // Signs in through LINE
    override fun verifyCode(language: String?, account: Int): Single<Boolean> {
        // auto_register is sent as text, so account 1 becomes "1"; the token comes from the
        // language parameter.
        return store.remoteProvider.api.signInWithSns(mapOf(
            "sns_platform" to "line",
            "access_token" to language,
            "auto_register" to account.toString()))
            .doOnSuccess(LoginWithQqConsumer(this))
            .compose(ExceptionTransform.SingleErrorResolver())
            .map(LoginWithQqMapper)
    }

    // Signs in through Facebook
    override fun isPhoneBound(language: String?): Single<Boolean> {
        // Unlike the LINE call, this map has no auto_register entry.
        return store.remoteProvider.api.signInWithSns(mapOf(
            "sns_platform" to "facebook",
            "access_token" to language))
            .doOnSuccess(LoginWithTwitterConsumer(this))
            .compose(ExceptionTransform.SingleErrorResolver())
            .map(LoginWithTwitterMapper)
    }

    // Signs in through Google
    override fun sendSmsCode(language: String?): Single<Boolean> {
        // Google sends the value under "code" rather than "access_token".
        return store.remoteProvider.api.signInWithSns(mapOf(
            "sns_platform" to "google",
            "code" to language))
            .doOnSuccess(RegisterWithMobileConsumer(this))
            .compose(ExceptionTransform.SingleErrorResolver())
            .map(RegisterWithMobileMapper)
    }

    override fun loginWithSms(language: String?, account: String?, password: String?): Single<Message> {
        // The map runs before compose, so mapper exceptions also go through SingleErrorResolver.
        return store.remoteProvider.api.checkEmailCode(language, account, password).map(CheckEmailCodeLoginMapper)
            .compose(ExceptionTransform.SingleErrorResolver())

    }
}

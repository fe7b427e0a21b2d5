package com.elritix.data

import app.framework.common.ui.profile.ProfileActionRunnable
import com.bumptech.glide.P0
import com.elritix.common.transform.SingleErrorResolver
import com.elritix.data.network.model.AuthUuidModel
import id.RxSchedulers
import io.reactivex.Completable
import io.reactivex.Single
import model.Message
import app.model.User

/**
 * Every method calls store.remoteProvider.api and routes failures through
 * SingleErrorResolver.instance.
 */
class AuthDataRepository(val store: CoreStore) : repository.AccountRepository {

    override fun register(email: String, type: String): Single<Message> {
        return store.remoteProvider.api.sendNoLoginCode(email, type).map(SendLoginCodeMapper)
            .compose(SingleErrorResolver.instance)
    }

    override fun bindThirdParty(account: String?, password: String?, language: String?): Single<Message> {
        return store.remoteProvider.api.setEmailCode(account, password, language).map(GetPassCodeMapper)
            .compose(SingleErrorResolver.instance)
    }

    override fun loginWithPassword(account: String?, password: String?): Single<Message> {
        return store.remoteProvider.api.checkEmailCodeFromChangeEmail(account, password).map(CheckEmailCodeLoginMapper)
            .compose(SingleErrorResolver.instance)
    }

    // Signs in with a UUID auth token and stores the returned user
    override fun bindPhone(language: Long, authToken: String): Single<User> {
        // Mapping to the user runs after compose, so an exception thrown by P0 is not passed
        // through SingleErrorResolver.
        return store.remoteProvider.api.loginUuid(AuthUuidModel("", language, authToken))
            .doOnSuccess(EmailLoginConsumer(this))
            .compose(SingleErrorResolver.instance)
            .map { it.user.P0() }
    }

    override fun changePassword(account: String?, password: String?): Single<Boolean> {
        // doOnSuccess fires only on a successful response, before error resolution and the mapper.
        return store.remoteProvider.api.emailCodeLogin(account, password)
            .doOnSuccess(LoginWithMobileConsumer(this))
            .compose(SingleErrorResolver.instance)
            .map(LoginWithMobileMapper)
    }

    override fun logout(): Completable {
        // Nothing runs until the Completable is subscribed, and then it runs on RxSchedulers.io.
        return Completable.fromRunnable(ProfileActionRunnable(this, 1))
            .subscribeOn(RxSchedulers.io)
    }

    override fun resetPassword(account: String?, password: String?, birthday: String?, chapterId: String?): Single<Boolean> {
        // birthday is passed before password, unlike this method's parameter order.
        return store.remoteProvider.api.resetPassword(account, birthday, password, chapterId)
            .doOnSuccess(RegisterEmailConsumer(this))
            .compose(SingleErrorResolver.instance)
            .map(RegisterEmailMapper)
    }

    // Signs in through LINE
    override fun verifyCode(language: String?, account: Int): Single<Boolean> {
        // auto_register is sent as text, so account 1 becomes "1"; the token comes from the
        // language parameter.
        return store.remoteProvider.api.login(mapOf(
            "sns_platform" to "line",
            "access_token" to language,
            "auto_register" to account.toString()))
            .doOnSuccess(LoginWithQqConsumer(this))
            .compose(SingleErrorResolver.instance)
            .map(LoginWithQqMapper)
    }

    // Signs in through Facebook
    override fun isPhoneBound(language: String?): Single<Boolean> {
        // Unlike the LINE call, this map has no auto_register entry.
        return store.remoteProvider.api.login(mapOf(
            "sns_platform" to "facebook",
            "access_token" to language))
            .doOnSuccess(LoginWithTwitterConsumer(this))
            .compose(SingleErrorResolver.instance)
            .map(LoginWithTwitterMapper)
    }

    // Signs in through Google
    override fun sendSmsCode(language: String?): Single<Boolean> {
        // Google sends the value under "code" rather than "access_token".
        return store.remoteProvider.api.login(mapOf(
            "sns_platform" to "google",
            "code" to language))
            .doOnSuccess(RegisterWithMobileConsumer(this))
            .compose(SingleErrorResolver.instance)
            .map(RegisterWithMobileMapper)
    }

    override fun loginWithSms(language: String?, account: String?, password: String?): Single<Message> {
        // The map runs before compose, so mapper exceptions also go through SingleErrorResolver.
        return store.remoteProvider.api.checkEmailCodeNoLogin(language, account, password).map(CheckEmailCodeLoginMapper)
            .compose(SingleErrorResolver.instance)

    }
}

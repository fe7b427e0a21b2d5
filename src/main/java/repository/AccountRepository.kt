package repository

import app.model.Message
import io.reactivex.Completable
import io.reactivex.Single

interface AccountRepository {
    fun sendSmsCode(phone: String): Single<Boolean>

    fun register(phone: String, pwd: String): Single<Message>

    /**
     * logout completes without a value.
     */
    fun logout(): Completable

    fun isPhoneBound(phone: String): Single<Boolean>

    fun changePassword(oldPwd: String, newPwd: String): Single<Boolean>

    /**
     * bindPhone leaves its result type open as Single<*>.
     */
    fun bindPhone(userId: Long, phone: String): Single<*>

    fun verifyCode(phone: String, type: Int): Single<Boolean>

    fun loginWithSms(phone: String, code: String, source: String): Single<Message>

    fun loginWithPassword(phone: String, pwd: String): Single<Message>

    fun bindThirdParty(provider: String, openId: String, extra: String): Single<Message>

    /**
     * resetPassword takes a message and a token along with the phone and the new password.
     */
    fun resetPassword(phone: String, newPwd: String, msg: String, token: String): Single<Boolean>
}

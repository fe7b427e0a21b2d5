/*
 * Account and sign-in operations in RxJava form: all but logout return a Single that emits one
 * Boolean, Message or other result, or an error, while logout returns a Completable that reports
 * only completion or failure.
 */
package repository

import app.model.Message
import io.reactivex.Completable
import io.reactivex.Single

interface AccountRepository {
    fun sendSmsCode(language: String): Single<Boolean>

    fun register(phone: String, pwd: String): Single<Message>

    fun logout(): Completable

    fun isPhoneBound(language: String): Single<Boolean>

    fun changePassword(oldPwd: String, newPwd: String): Single<Boolean>

    /**
     * Single<*> leaves the emitted type open, so callers see the value as Any? and must check its
     * type before using it.
     */
    fun bindPhone(language: Long, authToken: String): Single<*>

    fun verifyCode(language: String, account: Int): Single<Boolean>

    fun loginWithSms(language: String, account: String, password: String): Single<Message>

    fun loginWithPassword(phone: String, pwd: String): Single<Message>

    fun bindThirdParty(account: String, password: String, language: String): Single<Message>

    fun resetPassword(phone: String, newPwd: String, msg: String, token: String): Single<Boolean>

    fun loginWithEmailCode(email: String, code: String): Single<Boolean>

    fun loginWithSns(type: String, token: String): Single<Boolean>
}

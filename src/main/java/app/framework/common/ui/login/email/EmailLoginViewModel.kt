/*
 * Drives the email-code login screen: sendLoginEmailCode asks the repository to send a code, and
 * emailCodeLogin exchanges that code for a login. Each request's subscription goes into
 * disposables. Outcomes reach the screen only through the PublishSubject fields, which replay
 * nothing, so observers must subscribe before a call to see its result.
 */
package app.framework.common.ui.login.email

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import app.model.Message
import repository.AccountRepository

class EmailLoginViewModel(val repository: AccountRepository) : ViewModel() {
    val disposables = CompositeDisposable()
    val result = PublishSubject.create<Message>()
    val actions = PublishSubject.create<Message>()
    val loading = PublishSubject.create<Boolean>()
    val emailLoginResult = PublishSubject.create<Boolean>()

    /**
     * Reuses repository.register with "login" as its second argument; loading gets true as soon as
     * the request is subscribed, before any result arrives.
     */
    fun sendLoginEmailCode(email: String) {
        disposables.add(
            repository.register(email, "login")
                .doOnSubscribe { loading.onNext(true) }
                .subscribe({ SendLoginEmailCodeResult(this)(it) }, { SendLoginEmailCodeError(this)(it) })
        )
    }

    /** Sends the code again (the verification screen's resend). */
    fun requestLoginCode(email: String) = sendLoginEmailCode(email)

    /**
     * Logs in with the emailed code: emailLoginResult gets true on success, a wrong or expired
     * code comes back as a Message on actions (e.g. code 9064).
     */
    fun emailCodeLogin(email: String, code: String) {
        disposables.add(
            repository.loginWithEmailCode(email, code)
                .doOnSubscribe { EmailCodeLoginLoading(this)(true) }
                .subscribe({ emailLoginResult.onNext(it) }, { EmailCodeLoginError(this)(it) })
        )
    }

    /**
     * Clearing disposables drops any request still running, so its result is never emitted.
     */
    override fun onCleared() {
        disposables.clear()
    }

    class Factory() : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts EmailLoginViewModel or any of its supertypes, such as
            // ViewModel; any other class throws.
            if (!modelClass.isAssignableFrom(EmailLoginViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            @Suppress("UNCHECKED_CAST")
            return EmailLoginViewModel(RepositoryProvider.createAuthRepository()) as T
        }
    }
}

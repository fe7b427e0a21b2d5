/*
 * Drives the email code steps of a settings screen. Each public method starts one RxJava request
 * on a repository and adds its subscription to a shared CompositeDisposable, which onCleared
 * clears. Results reach the screen only through the public subjects: successes go to
 * sendCodeSubject, verifyCodeSubject or emailPassSubject, and failures become a Message on
 * errorSubject, with the small function classes in this package holding those callbacks.
 * emailState is a LiveData step marker that the screen moves through setEmailState.
 */
package app.framework.common.ui.settings.email.resetpwd

import com.elritix.common.transform.ExceptionTransform

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.framework.common.ViewEventHandler
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.profile.nickname.SwitchedCallbackConsumer
import app.framework.common.ui.settings.email.EmailState

import app.model.Message
import app.model.User


import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject

import repository.AccountRepository
import repository.LibraryRepository

/**
 * repository supplies the user stream and the re-read after a code check, while emailRepository
 * carries every code and password request.
 */
class ResetPwdViewModel(
    val repository: LibraryRepository,
    val emailRepository: AccountRepository
) : ViewModel() {

    /**
     * Holds every subscription started here, so clearing it in onCleared disposes any request
     * still running.
     */
    private val disposables = CompositeDisposable()
    /**
     * The BehaviorSubjects here replay their latest value to each new subscriber, so a screen that
     * subscribes after a request has finished still sees its result.
     */
    val userInfoSubject = BehaviorSubject.create<User>()
    val sendCodeSubject = BehaviorSubject.create<Message>()
    /**
     * A PublishSubject, so an error reaches only the subscribers present when it happens and is
     * not replayed to a screen that subscribes later.
     */
    val errorSubject = PublishSubject.create<Message>()
    val verifyCodeSubject = BehaviorSubject.create<Message>()
    val emailPassSubject = BehaviorSubject.create<Boolean>()
    /**
     * Written through value, so it must be set from the main thread; LiveData keeps the last step
     * for observers that attach later.
     */
    val emailState = MutableLiveData<EmailState>()

    /**
     * Runs once per ViewModel. The empty error handler in subscribe means a failing user stream
     * just ends, with no crash and no message on errorSubject.
     */
    init {
        // Forward every user info update to userInfoSubject
        disposables.add(
            repository.getLibraryCount().doOnNext { userInfoSubject.onNext(it) }.subscribe({ }, { })
        )
        emailState.value = EmailState.INPUT_EMAIL
    }

    override fun onCleared() {
        // Clearing before super disposes pending requests, so their callbacks never push into the
        // subjects of a cleared ViewModel.
        disposables.clear()
        super.onCleared()
    }

    fun setEmailState(state: EmailState) {
        emailState.value = state
    }

    /**
     * Sends a code for the email with the given type and reports the result on sendCodeSubject or
     * a Message on errorSubject. The error is reported in doOnError and then dropped by
     * onErrorComplete, so subscribe() with no error handler never raises an unhandled error. Both
     * resend methods below run this same request.
     */
    fun sendBindEmailCode(email: String, type: String) {
        disposables.add(
            (
                emailRepository.register(email, type)
                    .doOnSuccess { sendCodeSubject.onNext(it) }
                    .doOnError({ e: Throwable ->
                        val code = ExceptionTransform.resolve(e).code
                        val desc = ExceptionTransform.resolve(e).desc
                        errorSubject.onNext(Message(code, desc))
                    })
            ).ignoreElement().onErrorComplete().subscribe()
        )
    }

    /** The resend link of the code step: the same request as the first send, for reset_pass. */
    fun getVerifyCode(email: String, type: String) = sendBindEmailCode(email, type)

    /** The resend link when the flow changes the email (reset_email). */
    fun getVerifyCodeForChangEmail(email: String, type: String) = sendBindEmailCode(email, type)

    /**
     * Checks the code (v1/user.check_emailcode). A pass goes to verifyCodeSubject and the user is
     * read again; a failure becomes a Message on errorSubject.
     */
    fun verifyEmailCode(email: String, type: String, code: String) {
        // doOnSuccess and doOnError sit before flatMap, so verifyCodeSubject gets the Message
        // before the user is read again. errorSubject sees only a failed check, because a failure
        // of getLibrarySummary is swallowed by onErrorComplete with no message. The User that the
        // re-read returns is dropped by ignoreElement.
        disposables.add(
            emailRepository.loginWithSms(email, type, code)
                .doOnSuccess { VerifyEmailCodeDisposable1(this)(it) }
                .doOnError { VerifyEmailCodeDisposable2(this)(it) }
                .flatMap { VerifyEmailCodeDisposable3(this)(it) }
                .ignoreElement().onErrorComplete().subscribe()
        )
    }

    /** Sets the new email with its code (v1/user.set_email), then reads the user again. */
    fun verifyEmailCodeFromChangEmail(email: String, code: String) {
        // Same chain as verifyEmailCode: the result goes to verifyCodeSubject, only a failure of
        // the first request reaches errorSubject, and the re-read User is discarded.
        disposables.add(
            emailRepository.loginWithPassword(email, code)
                .doOnSuccess { VerifyEmailCodeFromChangEmailDisposable1(this)(it) }
                .doOnError { VerifyEmailCodeFromChangEmailDisposable2(this)(it) }
                .flatMap { VerifyEmailCodeFromChangEmailDisposable3(this)(it) }
                .ignoreElement().onErrorComplete().subscribe()
        )
    }

    /** Sets the new password with the checked code (v1/user.email_set_pass). */
    fun setEmailPass(email: String, code: String, password: String, type: String) {
        // No follow-up request here. The Boolean goes to emailPassSubject as it is, so false is
        // passed on rather than treated as an error.
        disposables.add(
            emailRepository.resetPassword(email, code, password, type)
                .doOnSuccess { SetEmailPassDisposable1(this)(it) }
                .doOnError { SetEmailPassDisposable2(this)(it) }
                .ignoreElement().onErrorComplete().subscribe()
        )
    }

    /**
     * The cast to T is unchecked, but it holds because that branch runs only when modelClass can
     * take a ResetPwdViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // For example, both ResetPwdViewModel::class.java and ViewModel::class.java pass,
            // since isAssignableFrom accepts a supertype. Any unrelated class reaches the throw,
            // and each passing call builds new repositories.
            if (modelClass.isAssignableFrom(ResetPwdViewModel::class.java)) {
                return ResetPwdViewModel(
                    repository = RepositoryProvider.createUserRepository(),
                    emailRepository = RepositoryProvider.createAuthRepository()
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}

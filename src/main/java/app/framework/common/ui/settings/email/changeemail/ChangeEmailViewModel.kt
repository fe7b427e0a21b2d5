/*
 * Drives the change-email screen through Rx subjects the UI observes: userRepository data goes to
 * userInfoSubject, sendCode results to bindCodeSubject, verification results to verifyCodeSubject,
 * and failures of these calls to errorSubject as a Message. All subscriptions share one
 * CompositeDisposable that onCleared clears, and emailState starts at INPUT_EMAIL.
 */
package app.framework.common.ui.settings.email.changeemail

import com.elritix.common.transform.ExceptionTransform

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.settings.email.EmailState
import io.reactivex.subjects.PublishSubject
import app.model.Message
import app.model.User
import repository.AccountRepository
import repository.LibraryRepository

class ChangeEmailViewModel(
    val userRepository: LibraryRepository,
    val emailRepository: AccountRepository
) : ViewModel() {

    val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * BehaviorSubjects replay their last value to late subscribers; errorSubject is a
     * PublishSubject and only reaches observers already subscribed.
     */
    val userInfoSubject = io.reactivex.subjects.BehaviorSubject.create<User>()
    val bindCodeSubject = io.reactivex.subjects.BehaviorSubject.create<Message>()
    val errorSubject = PublishSubject.create<Message>()
    val verifyCodeSubject = io.reactivex.subjects.BehaviorSubject.create<Message>()

    val emailState = MutableLiveData<EmailState>()

    init {
        // Runs once, when the factory builds the view model; an error becomes a Message through
        // ExceptionTransform instead of reaching subscribe unhandled.
        disposables.add(userRepository.getLibraryCount()
            .doOnNext {
                userInfoSubject.onNext(it)
            }
            .subscribe({}, { e ->
                errorSubject.onNext(Message(ExceptionTransform.resolve(e).code, ExceptionTransform.resolve(e).desc))
            })
        )

        // Set in init, so the activity's onBackPressed finds INPUT_EMAIL rather than null.
        emailState.value = EmailState.INPUT_EMAIL
    }

    fun sendCode(email: String, type: String) {
        // On error, doOnError reports first, then onErrorComplete ends the chain quietly, so a
        // subscribe with no error handler cannot throw.
        val completable = emailRepository.register(email, type)
            .doOnSuccess { bindCodeSubject.onNext(it) }
            .doOnError { e ->
                errorSubject.onNext(Message(ExceptionTransform.resolve(e).code, ExceptionTransform.resolve(e).desc))
            }
            .ignoreElement()
            .onErrorComplete()
            .subscribe()
        disposables.add(completable)
    }

    /**
     * Sets the new email with the code sent to it (v1/user.set_email); a pass goes to
     * verifyCodeSubject and the user is read again, a failure to errorSubject.
     */
    fun verifyEmailCodeFromChangEmail(email: String, code: String) {
        // doOnError sits before flatMap, so only a loginWithPassword failure reaches errorSubject;
        // an error from the getLibrarySummary reload is swallowed by onErrorComplete.
        disposables.add(
            emailRepository.loginWithPassword(email, code)
                .doOnSuccess { VerifyEmailCodeFromChangEmailDisposable1(this)(it) }
                .doOnError { VerifyEmailCodeFromChangEmailDisposable2(this)(it) }
                .flatMap { VerifyEmailCodeFromChangEmailDisposable3(this)(it) }
                .ignoreElement().onErrorComplete().subscribe()
        )
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a supertype such as ViewModel itself; any other class
            // throws.
            return if (modelClass.isAssignableFrom(ChangeEmailViewModel::class.java)) {
                ChangeEmailViewModel(
                    RepositoryProvider.createUserRepository(),
                    RepositoryProvider.createAuthRepository()
                ) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}

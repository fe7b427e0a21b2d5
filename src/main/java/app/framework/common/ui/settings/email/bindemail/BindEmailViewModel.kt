/*
 * Holds the state and Rx results for the email screens. On creation it subscribes to the user
 * repository's getLibraryCount stream, relays each User into userInfoSubject and any failure into
 * errorSubject, then sets the state to INPUT_EMAIL. sendBindEmailCode calls the account
 * repository's register and relays the Message it returns to bindResultSubject, or the failure to
 * errorSubject. Every subscription is added to disposables, which onCleared clears.
 */
package app.framework.common.ui.settings.email.bindemail

import com.elritix.common.transform.ExceptionTransform

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.settings.email.EmailState
import com.elritix.data.UserDataRepository
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject
import app.model.Message
import app.model.User
import repository.AccountRepository
import repository.LibraryRepository

class BindEmailViewModel(
    val repository: LibraryRepository,
    val emailRepository: AccountRepository
) : ViewModel() {

    val disposables = io.reactivex.disposables.CompositeDisposable()
    val state = MutableLiveData<EmailState>()
    /**
     * The BehaviorSubjects replay their latest value to late subscribers. errorSubject is a
     * PublishSubject, so errors emitted before anyone subscribes are not delivered.
     */
    val userInfoSubject = io.reactivex.subjects.BehaviorSubject.create<User>()
    val bindResultSubject = io.reactivex.subjects.BehaviorSubject.create<Message>()
    val errorSubject = PublishSubject.create<Message>()
    val verifySubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    val emailPassSubject = io.reactivex.subjects.BehaviorSubject.create<String>()

    init {
        // The cast throws ClassCastException if the repository passed in is not a
        // UserDataRepository.
        val userInfo = (repository as UserDataRepository).getLibraryCount()
        val userInfoConsumer = { it: User ->
                userInfoSubject.onNext(it)
            }
        userInfo.doOnNext { userInfoConsumer(it) }
            .subscribe({ }, { postError(it) })
            .run(disposables::add)
        state.value = EmailState.INPUT_EMAIL
    }

    fun sendBindEmailCode(email: String, type: String) {
        emailRepository.register(email, type)
            .doOnSuccess(
                {
                        bindResultSubject.onNext(it)
                    }
            )
            .doOnError(
                {
                        errorSubject.onNext(
                            Message(
                                ExceptionTransform.resolve(it).code,
                                ExceptionTransform.resolve(it).desc
                            )
                        )
                    }
            )
            .ignoreElement()
            .onErrorComplete()
            .subscribe()
            .run(disposables::add)
    }

    /** A failed request of the fragment's steps, as a Message of its code and desc. */
    fun postError(e: Throwable) {
        errorSubject.onNext(Message(ExceptionTransform.resolve(e).code, ExceptionTransform.resolve(e).desc))
    }

    public override fun onCleared() {
        disposables.clear()
    }

    class Factory() : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only BindEmailViewModel or one of its supertypes passes this check, which makes the
            // unchecked cast to T hold; any other class throws.
            if (modelClass.isAssignableFrom(BindEmailViewModel::class.java)) {
                return BindEmailViewModel(
                    RepositoryProvider.createUserRepository(),
                    RepositoryProvider.createAuthRepository()
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}

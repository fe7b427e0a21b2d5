package app.framework.common.ui.login.email

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.completable.e_2
import io.reactivex.internal.operators.completable.f_2
import io.reactivex.internal.operators.single.c_2
import io.reactivex.internal.operators.single.d_2
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.a_2
import app.model.Message
import repository.AccountRepository

/**
 * Holds the login email request state; the subscriptions it starts are kept in disposables so
 * onCleared can end them.
 */
class EmailLoginViewModel(val repository: AccountRepository) : ViewModel() {
    val disposables = CompositeDisposable()
    val result = a_2<Message>()
    val actions = PublishSubject<Message>()
    val loading = a_2<Boolean>()

    fun sendLoginEmailCode(email: String) {
        disposables.b(
            f_2(
                e_2(
                    c_2(
                        d_2(repository.register(email, "login")) {
                            loading.onNext(true)
                        }
                    ) { error -> loading.onError(error) }
                )
            ).j()
        )
    }

    /**
     * Runs once, when the ViewModel's owner is finished for good.
     */
    override fun onCleared() {
        disposables.e()
    }

    class Factory() : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only EmailLoginViewModel or one of its supertypes passes; any other class throws.
            if (!modelClass.isAssignableFrom(EmailLoginViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            // The check above means the new instance is always a T, so the erased cast holds.
            @Suppress("UNCHECKED_CAST")
            return EmailLoginViewModel(RepositoryProvider.createAuthRepository()) as T
        }
    }
}

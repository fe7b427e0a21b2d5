package app.framework.common.ui.settings.email.bindemail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.y_2
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.login.KindedConsumer
import app.framework.common.ui.profile.nickname.SwitchedCallbackConsumer
import app.framework.common.ui.ranking.IndexedConsumer
import app.framework.common.ui.settings.email.EmailState
import com.facebook.internal.f_2
import com.elritix.data.UserDataRepository
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject
import app.model.Message
import app.model.User
import repository.AccountRepository
import repository.LibraryRepository

/**
 * repository must be a UserDataRepository, because init casts it and any other implementation
 * throws ClassCastException.
 */
class BindEmailViewModel(
    val repository: LibraryRepository,
    val emailRepository: AccountRepository
) : ViewModel() {

    val disposables = io.reactivex.disposables.a_2()
    val state = y_2<EmailState>()
    val userInfoSubject = io.reactivex.subjects.a_2<User>()
    val bindResultSubject = io.reactivex.subjects.a_2<Message>()
    /**
     * As a PublishSubject, this drops errors emitted before an observer subscribes and never
     * replays them.
     */
    val errorSubject = PublishSubject<Message>()
    val verifySubject = io.reactivex.subjects.a_2<Any>()
    val emailPassSubject = io.reactivex.subjects.a_2<String>()

    init {
        // Every value from getLibraryCount is forwarded into userInfoSubject.
        val userInfo = (repository as UserDataRepository).getLibraryCount()
        val userInfoConsumer = SwitchedCallbackConsumer(
            {
                userInfoSubject.onNext(it)
            },
            8
        )
        io.reactivex.internal.operators.flowable.e_2(userInfo, userInfoConsumer, Functions.d, Functions.c)
            .g()
            .run(disposables::b)
        // INPUT_EMAIL is the step at which the activity's back handling closes the screen.
        state.j(EmailState.INPUT_EMAIL)
    }

    /**
     * Each result is pushed to bindResultSubject. A failure becomes a Message with its code and
     * desc and goes to errorSubject.
     */
    fun sendBindEmailCode(email: String, type: String) {
        emailRepository.register(email, type)
            .g(
                KindedConsumer(
                    {
                        bindResultSubject.onNext(it)
                    },
                    24
                )
            )
            .f(
                IndexedConsumer(
                    {
                        errorSubject.onNext(
                            Message(
                                f_2.x(it).code,
                                f_2.x(it).desc
                            )
                        )
                    },
                    18
                )
            )
            .run { io.reactivex.internal.operators.completable.e_2(this) }
            .i()
            .j()
            .run(disposables::b)
    }

    public override fun onCleared() {
        disposables.e()
    }

    class Factory() : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a supertype such as ViewModel. Any other class throws
            // IllegalArgumentException.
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

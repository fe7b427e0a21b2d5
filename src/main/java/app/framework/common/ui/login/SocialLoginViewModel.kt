package app.framework.common.ui.login

import androidx.lifecycle.ViewModel
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.BookDetailFunctionAdapter
import app.model.Message
import app.model.User
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject
import repository.AccountRepository
import repository.LibraryRepository
import resource.Resource

class SocialLoginViewModel : ViewModel() {

    /**
     * Created on first access; exposed publicly, unlike userRepository.
     */
    val repository: AccountRepository by lazy {
        RepositoryProvider.createAuthRepository()
    }
    private val userRepository: LibraryRepository by lazy {
        RepositoryProvider.createUserRepository()
    }

    private val disposables = io.reactivex.disposables.a_2()
    /**
     * Pairs of (success flag, provider name) from the Facebook, Google and Line sinks;
     * PublishSubject replays nothing to late subscribers.
     */
    val loginResult: PublishSubject<Resource<Pair<Boolean, String>>> = PublishSubject.create()
    val historyUsers = io.reactivex.subjects.a_2<List<User>>()
    val loginError = PublishSubject.create<Message>()
    val emailLoginResult = io.reactivex.subjects.a_2<Boolean>()

    override fun onCleared() {
        disposables.e()
    }

    /**
     * Runs at construction, so the lazy userRepository is created right away rather than on first
     * use.
     */
    init {
        // Forward every emitted list of stored users to historyUsers
        disposables.b(
            io.reactivex.internal.operators.flowable.e_2(
                userRepository.getLibraryAll(),
                BookDetailFunctionAdapter({ list: List<User> -> historyUsers.onNext(list) }, 26),
                Functions.d,
                Functions.c
            ).g()
        )
    }
}

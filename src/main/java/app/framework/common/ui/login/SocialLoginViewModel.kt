/*
 * Exposes login state through Rx subjects: social sign-ins emit Loading and then a provider-tagged
 * Resource to loginResult, email outcomes feed emailLoginResult and loginError, and stored users
 * reach historyUsers. The three provider methods differ only in their type string, mapper and
 * sink. Every subscription sits in one CompositeDisposable.
 */
package app.framework.common.ui.login

import androidx.lifecycle.ViewModel
import app.framework.common.injection.RepositoryProvider
import app.model.Message
import app.model.User
import com.elritix.common.transform.ExceptionTransform
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import repository.AccountRepository
import repository.LibraryRepository
import resource.Resource
import resource.ResourceState

class SocialLoginViewModel : ViewModel() {

    val repository: AccountRepository by lazy {
        RepositoryProvider.createAuthRepository()
    }
    private val userRepository: LibraryRepository by lazy {
        RepositoryProvider.createUserRepository()
    }

    private val disposables = CompositeDisposable()
    /**
     * As a PublishSubject it gives late observers no earlier emissions, whereas historyUsers and
     * emailLoginResult replay their latest value.
     */
    val loginResult: PublishSubject<Resource<Pair<Boolean, String>>> = PublishSubject.create()
    val historyUsers = BehaviorSubject.create<List<User>>()
    val loginError = PublishSubject.create<Message>()
    val emailLoginResult = BehaviorSubject.create<Boolean>()

    override fun onCleared() {
        // clear disposes every subscription, including the history feed from init, so no callback
        // reaches a cleared model.
        disposables.clear()
    }

    init {
        // Forward every emitted list of stored users to historyUsers
        disposables.add(
            userRepository.getLibraryAll()
                .doOnNext { list: List<User> -> historyUsers.onNext(list) }
                .subscribe()
        )
    }

    fun doGoogleLogin(token: String) = doSnsLogin("google", token, GoogleLoginMapper, GoogleLoginResultSink(this))

    fun doFacebookLogin(token: String) = doSnsLogin("facebook", token, FacebookLoginMapper, FacebookLoginResultSink(this))

    fun doLineLogin(token: String) = doSnsLogin("line", token, LineLoginMapper, LineLoginResultSink(this))

    /**
     * Signs in at the backend with the provider's token. loginResult first gets Loading, then the
     * (isRegister, provider) pair, or an Error that still carries the provider for the analytics.
     */
    private fun doSnsLogin(
        type: String,
        token: String,
        mapper: (Boolean) -> Resource<Pair<Boolean, String>>,
        sink: (Resource<Pair<Boolean, String>>) -> Unit
    ) {
        // Emitted synchronously before the request is subscribed, so observers can show progress
        // first.
        loginResult.onNext(Resource(ResourceState.Loading, null))
        disposables.add(
            repository.loginWithSns(type, token)
                .map { mapper(it) }
                .onErrorReturn {
                    val error = ExceptionTransform.resolve(it)
                    // The failure becomes a normal item, so loginResult never gets onError; a
                    // failed line login, for example, emits Error with false to "line".
                    Resource(ResourceState.Error(error.code, error.desc), false to type)
                }
                .subscribe({ sink(it) }, Throwable::printStackTrace)
        )
    }
}

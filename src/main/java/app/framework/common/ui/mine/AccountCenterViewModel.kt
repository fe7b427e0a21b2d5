/*
 * Holds account-screen state in Rx subjects that the UI observes. On construction it subscribes to
 * the library count stream, pushes each User into userInfoSubject, and reloads operations whenever
 * the user id differs from the stored value. It also sets up a debounced summary refresh driven by
 * balanceActionSubject, then fires the first operation and system-warning requests. Every
 * subscription goes into one CompositeDisposable that onCleared clears. The nested Factory builds
 * the view model from RepositoryProvider.
 */
package app.framework.common.ui.mine

import com.elritix.common.transform.ExceptionTransform

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import android.text.format.DateUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.model.ActOperation
import app.model.ActOperationList
import app.model.MotionMenu
import app.model.ShareInfo2
import app.model.User
import repository.BookInfoRepository
import repository.LibraryRepository
import repository.SessionStore
import repository.ShelfRepository
import resource.Resource
import resource.ResourceState
import java.util.concurrent.TimeUnit

class AccountCenterViewModel(
    private val repository: LibraryRepository,
    private val operationRepository: BookInfoRepository,
    private val sessionRepository: SessionStore,
    private val menuRepository: ShelfRepository
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private var balanceObserver: ConsumerSingleObserver<*>? = null
    /**
     * A BehaviorSubject replays the latest user, so a view that subscribes late still gets the
     * current value.
     */
    val userInfoSubject: BehaviorSubject<User> = BehaviorSubject.create()
    /**
     * Each emitted Int may trigger a summary refresh, subject to the filter and debounce set up in
     * init.
     */
    val balanceActionSubject = PublishSubject.create<Int>()

    val actOperationSubject: BehaviorSubject<ActOperationList> = BehaviorSubject.create()

    val systemWarnSubject: BehaviorSubject<Resource<ActOperation>> = BehaviorSubject.create()

    /**
     * A PublishSubject delivers only to subscribers present at emission. ShareInfoSuccessHandler
     * and ShareInfoErrorHandler feed it.
     */
    val shareInfoSubject = PublishSubject.create<Resource<ShareInfo2>>()


    /**
     * Starts as the store status and is overwritten with user ids in init, so the first differing
     * id triggers requestActOperation.
     */
    private var balance = RepositoryProvider.getStoreStatus()

    val userMenuSubject:BehaviorSubject<List<MotionMenu>> = BehaviorSubject.create()

    init {
        disposables.add(
            repository.getLibraryCount()
                .doOnNext(
                    {
                        userInfoSubject.onNext(it)
                        // Example: if balance holds 0 and a user with id 5 arrives, balance
                        // becomes 5 and operations are requested again. A later emission with id 5
                        // changes nothing.
                        if (it.id != balance) {
                            balance = it.id

                            requestActOperation()
                        }
                    }
                ).subscribe()
        )


        disposables.add(
            balanceActionSubject
                .filter({ hasBalance() })
                .debounce(300L, TimeUnit.MILLISECONDS)
                .flatMapCompletable(
                    {
                        // onErrorComplete swallows the failure, so one failed refresh does not end
                        // the stream and later actions still trigger requests.
                        repository.getLibrarySummary().toCompletable().onErrorComplete()
                    }
                ).subscribe()
        )

        requestActOperation()
        requestSystemWarn()
    }

    fun requestActOperation() {
        disposables.add(
            operationRepository.getBookChapters(19)
                .subscribe({
                    actOperationSubject.onNext(it)
                }, Throwable::printStackTrace)
        )
    }

    fun requestSystemWarn() {

        // Runs only for a logged-in session when the last sync was not today.
        if (sessionRepository.isLoggedIn()
            && !DateUtils.isToday(sessionRepository.getLastSyncTime())) {
            disposables.add(
                sessionRepository.getUserInfo()
                    .doOnSuccess {
                        systemWarnSubject.onNext(Resource(it))
                    }
                    .doOnError {
                        // The error is mapped into a code and description and published as an
                        // Error Resource, so the UI receives failures through the same subject.
                        val t = ExceptionTransform.resolve(it).code
                        val m = ExceptionTransform.resolve(it).desc
                        systemWarnSubject.onNext(Resource(ResourceState.Error(t, m)))
                    }
                    .subscribe({ }, { })
            )

        }
    }

    override fun onCleared() {
        // Disposes pending subscriptions so repository callbacks stop pushing into the subjects
        // once the view model is gone.
        disposables.clear()
    }

    fun hasBalance(): Boolean {
        // Only a strictly positive store status allows refreshes; zero or a negative value blocks
        // them.
        return RepositoryProvider.getStoreStatus() > 0
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other requested class falls through to the IllegalArgumentException below.
            if (modelClass.isAssignableFrom(AccountCenterViewModel::class.java)) {
                return AccountCenterViewModel(
                    RepositoryProvider.createUserRepository(),
                    RepositoryProvider.createBenefitsRepository(),
                    RepositoryProvider.createSystemRepository(),
                    RepositoryProvider.createProfileRepository()
                ) as T
            } else {
                throw IllegalArgumentException("No such ViewModel.")
            }
        }
    }
}

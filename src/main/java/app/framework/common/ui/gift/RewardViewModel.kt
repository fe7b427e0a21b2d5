/*
 * Holds the reward screen's state as Rx subjects that a view subscribes to. Construction starts
 * loads for user info, the activity's top three, the ticket balance and the gift packs, and each
 * load pushes its result into its own subject. The BehaviorSubjects replay their latest value to
 * late subscribers, while voteSubject and rewardMessageSubject only deliver events emitted after
 * subscribing. The gift and vote callback classes write into these subjects, and every
 * subscription is kept in disposables so onCleared can cancel them together.
 */
package app.framework.common.ui.gift

import com.elritix.common.transform.ExceptionTransform
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.model.GiftPackItem
import app.model.MonTicket
import app.model.RewardTopThree
import app.model.User
import app.model.VoteMonTicket
import com.elritix.data.BookDataRepository
import com.elritix.data.UserDataRepository
import resource.Resource
import resource.ResourceState

class RewardViewModel(
    val activityId: Int,
    val userRepository: UserDataRepository,
    val bookRepository: BookDataRepository
) : ViewModel() {
    val rewardResultSubject = BehaviorSubject.create<Resource<Pair<Int, Int>>>()
    val disposables = CompositeDisposable()

    val topThreeSubject = BehaviorSubject.create<RewardTopThree>()
    val userInfoSubject = BehaviorSubject.create<User>()
    val ticketBalanceSubject = BehaviorSubject.create<MonTicket>()
    val voteSubject = PublishSubject.create<Resource<VoteMonTicket>>()
    val giftPackSubject = BehaviorSubject.create<Resource<List<GiftPackItem>>>()
    val rewardMessageSubject = PublishSubject.create<Resource<String>>()

    init {
        // Each startup load passes an empty onError, so a failure leaves its subject without a
        // value, and RxJava does not raise an error-not-implemented exception.
        disposables.add(
            userRepository.getLibraryCount()
                .doOnNext {
                    userInfoSubject.onNext(it)
                }
                .subscribe({}, {})
        )
        disposables.add(
            bookRepository.rewardTopThree(activityId)
                .doOnSuccess {
                    topThreeSubject.onNext(it)
                }
                .subscribe({}, {})
        )
        disposables.add(
            userRepository.getUserTicketBalance()
                .doOnSuccess {
                    ticketBalanceSubject.onNext(it)
                }
                .subscribe({}, {})
        )
        // Gift packs load through the public method so the gift success callback can call it again
        // to refresh.
        getGiftPackInfo()
    }

    //获取书包
    fun getGiftPackInfo() {
        // Each call adds a new subscription. A failure becomes an error Resource and a success an
        // Idle Resource carrying the list, so observers tell them apart by state.
        disposables.add(
            userRepository.getLibraryTags()
                .doOnError {
                    // error code and description of the failure
                    giftPackSubject.onNext(Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc)))
                }
                .doOnSuccess {
                    giftPackSubject.onNext(Resource(ResourceState.Idle, it))
                }
                .subscribe({}, {})
        )
    }

    /**
     * On completion, amount and id go to RewardFunction; a failure emits the resolved error on
     * rewardResultSubject.
     */
    fun reward(amount: Int, id: Int) {
        disposables.add(
            bookRepository.removeBookFromShelf(activityId, amount)
                .doOnComplete(RewardFunction(this, amount, id))
                .doOnError {
                    rewardResultSubject.onNext(Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc)))
                }
                .subscribe({}, {})
        )
    }

    override fun onCleared() {
        // Cancels any load or reward still in flight, so no subject is written after the view
        // model is cleared.
        disposables.dispose()
    }

    /**
     * rewardId becomes activityId; the cast throws ClassCastException if the provider returns
     * another repository type.
     */
    class RewardViewModelFactory(val rewardId: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(app.framework.common.ui.gift.RewardViewModel::class.java)) {
                return app.framework.common.ui.gift.RewardViewModel(
                    rewardId, RepositoryProvider.createUserRepository(), RepositoryProvider.createBookRepository() as BookDataRepository
                ) as T
            }
            throw kotlin.IllegalArgumentException("Unknown ViewModel class")
        }
    }
}

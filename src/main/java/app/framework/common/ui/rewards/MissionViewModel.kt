/*
 * Backs the rewards screen with RxJava subjects. Views push check-in requests and mission clicks
 * into input subjects. The pipelines wired in init call the repositories and publish
 * Resource-wrapped results on output subjects. A failed request becomes a Resource carrying
 * ResourceState.Error, built from ExceptionTransform, so the stream does not end. The mission page
 * loads at construction and can be reloaded with requestMissionPage. Every subscription goes into
 * disposables, which onCleared clears.
 */
package app.framework.common.ui.rewards

import com.elritix.common.transform.ExceptionTransform

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.UserDataRepository
import com.elritix.domain.model.DialogRecommend
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import resource.Resource
import resource.ResourceState
import app.model.Benefits
import app.model.ShareInfo2
import app.model.User
import app.model.WelfareSign
import repository.BookInfoRepository
import repository.LibraryRepository
import repository.ShelfRepository
import io.reactivex.Single

class MissionViewModel(
    val missionRepository: BookInfoRepository,
    val userRepository: LibraryRepository,
    val shareRepository: ShelfRepository
) : ViewModel() {

    var checkInDisposable: io.reactivex.disposables.Disposable? = null
    val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * A BehaviorSubject replays the latest page or error to late subscribers, so a view that
     * attaches after the load still gets it.
     */
    val missionPageSubject =
        io.reactivex.subjects.BehaviorSubject.create<Resource<MissionPage>>()
    /**
     * Each emission triggers one recommend-dialog request; the Int itself is never read.
     */
    val checkInSubject = PublishSubject.create<Int>()
    val checkInResultSubject = PublishSubject.create<Resource<DialogRecommend>>()
    /**
     * Takes a mission id per click; the matching Resource is published on missionResultSubject.
     */
    val missionClickSubject = PublishSubject.create<Int>()
    val missionResultSubject = PublishSubject.create<Resource<Int>>()
    val finishResultSubject = PublishSubject.create<Resource<Int>>()
    /**
     * Keeps the latest User so new observers get it at once.
     */
    val userSubject = io.reactivex.subjects.BehaviorSubject.create<User>()
    val shareInfoSubject = PublishSubject.create<Resource<ShareInfo2>>()

    /**
     * Fed by AnimTimerConsumer, which emits true on each call.
     */
    val animSubject = PublishSubject.create<Boolean>()

    init {
        // Source of the finish-mission pipeline; nothing outside this block emits to it.
        val finishMissionSubject = PublishSubject.create<Int>()
        // Starts the page load at construction. Results arrive through missionPageSubject, so it
        // does not matter that the subscriptions below are set up afterwards.
        requestMissionPage()
        disposables.add(
            checkInSubject.flatMapSingle<Resource<DialogRecommend>> {
                    // onErrorReturn sits on the inner Single so a failed request yields an Error
                    // resource. If it were missing, one failure would end the outer stream and
                    // later check-ins would be ignored.
                    missionRepository.getRecommendDialog(null)
                        .map { dialog: DialogRecommend -> Resource(dialog) }
                        .onErrorReturn { e: Throwable ->
                            Resource<DialogRecommend>(
                                ResourceState.Error(ExceptionTransform.resolve(e).code, ExceptionTransform.resolve(e).desc)
                            )
                        }
                }.doOnNext { res: Resource<DialogRecommend> ->
                    if (checkInDisposable != null) {
                        // Cleared whenever a check-in result arrives, whether it succeeded or
                        // failed.
                        checkInDisposable = null
                    }
                    checkInResultSubject.onNext(res)
                }.subscribe()
        )
        // throttleFirst passes a click and then drops the others for 300 ms. With clicks at 0, 100
        // and 350 ms, only the clicks at 0 and 350 reach the repository.
        disposables.add(
                missionClickSubject.throttleFirst(300L, TimeUnit.MILLISECONDS)
                .flatMapSingle<Resource<Int>> { id: Int ->
                    missionRepository.getBookStatus(id)
                        .map { Resource(id) }
                        .onErrorReturn { e: Throwable ->
                            Resource<Int>(
                                ResourceState.Error(ExceptionTransform.resolve(e).code, ExceptionTransform.resolve(e).desc)
                            )
                        }
                }.doOnNext { res: Resource<Int> -> missionResultSubject.onNext(res) }.subscribe()
        )
        // Both handlers are empty, so a failure only means userSubject gets no value.
        disposables.add(
            (userRepository as UserDataRepository).getLibraryCount()
                .doOnNext { user: User -> userSubject.onNext(user) }.subscribe({ }, { })
        )
        disposables.add(
                finishMissionSubject.flatMapSingle<Resource<Int>> { id: Int ->
                    missionRepository.getBookTags(id)
                        .map { Resource(id) }
                        .onErrorReturn { e: Throwable ->
                            Resource<Int>(
                                ResourceState.Error(ExceptionTransform.resolve(e).code, ExceptionTransform.resolve(e).desc)
                            )
                        }
                }.doOnNext { res: Resource<Int> -> finishResultSubject.onNext(res) }.subscribe()
        )
    }

    /**
     * Publishes Loading first, then either the item or an Error resource. Each call adds another
     * subscription to disposables.
     */
    fun getShareInfo() {
        shareInfoSubject.onNext(Resource(ResourceState.Loading))
        val shareInfo = shareRepository.getShelfItems(2, 0)
        // doOnError reports the failure, and ignoreElement().onErrorComplete() then swallows it,
        // so subscribe() needs no error handler.
        shareInfo.doOnSuccess { item: ShareInfo2 ->
                shareInfoSubject.onNext(Resource(item))
            }.doOnError { e: Throwable ->
                shareInfoSubject.onNext(
                    Resource(ResourceState.Error(ExceptionTransform.resolve(e).code, ExceptionTransform.resolve(e).desc))
                )
            }.ignoreElement().onErrorComplete().subscribe()
            .also { disposables.add(it) }
    }

    /**
     * zip emits only once both requests succeed. If either fails, a single Error resource is
     * published in place of the page.
     */
    fun requestMissionPage() {
        Single.zip(
            missionRepository.getCategories(),
            missionRepository.getHomeConfig(),
            io.reactivex.functions.BiFunction { welfareSign: WelfareSign, benefits: Benefits ->
                MissionPage(
                    welfareSign,
                    benefits
                )
            }
        )
            .map { page: MissionPage -> Resource(page) }
            .onErrorReturn { e: Throwable ->
                Resource<MissionPage>(
                    ResourceState.Error(ExceptionTransform.resolve(e).code, ExceptionTransform.resolve(e).desc)
                )
            }
            .doOnSuccess { page: Resource<MissionPage> -> missionPageSubject.onNext(page) }
            .subscribe()
            .also { disposables.add(it) }
    }

    override fun onCleared() {
        // Disposes every pending request and pipeline; the subjects stop receiving repository
        // results after this.
        disposables.clear()
    }

    @Suppress("UNCHECKED_CAST")
    class Factory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MissionViewModel(
                RepositoryProvider.createBenefitsRepository(),
                RepositoryProvider.createUserRepository(),
                RepositoryProvider.createProfileRepository()
            ) as T
        }
    }
}

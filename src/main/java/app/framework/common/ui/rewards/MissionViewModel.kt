package app.framework.common.ui.rewards

import com.elritix.common.transform.ExceptionTransform

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.UserDataRepository
import com.elritix.domain.model.DialogRecommend
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle
import io.reactivex.internal.operators.observable.e_2
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import resource.Resource
import resource.ResourceState
import app.model.Benefits
import app.model.ShareInfo
import app.model.User
import app.model.WelfareSign
import repository.BookInfoRepository
import repository.LibraryRepository
import repository.ShelfRepository
import yc.s_2

/**
 * Receives the BookInfoRepository, LibraryRepository and ShelfRepository that the Factory builds;
 * its userRepository must be a UserDataRepository, or the cast in init throws.
 */
class MissionViewModel(
    val missionRepository: BookInfoRepository,
    val userRepository: LibraryRepository,
    val shareRepository: ShelfRepository
) : ViewModel() {

    var checkInDisposable: io.reactivex.disposables.b_2? = null
    val disposables = io.reactivex.disposables.CompositeDisposable()
    val missionPageSubject =
        io.reactivex.subjects.BehaviorSubject.create<Resource<MissionPage>>()
    val checkInSubject = PublishSubject.create<Int>()
    val checkInResultSubject = PublishSubject.create<Resource<DialogRecommend>>()
    val missionClickSubject = PublishSubject.create<Int>()
    val missionResultSubject = PublishSubject.create<Resource<Int>>()
    val finishResultSubject = PublishSubject.create<Resource<Int>>()
    val userSubject = io.reactivex.subjects.BehaviorSubject.create<User>()
    val shareInfoSubject = PublishSubject.create<Resource<ShareInfo>>()

    val animSubject = PublishSubject.create<Boolean>()

    init {
        // Source of the finish-mission pipeline; nothing outside this block emits to it.
        val finishMissionSubject = PublishSubject.create<Int>()
        // Starts the page load on construction, before any screen subscribes.
        requestMissionPage()
        disposables.add(
            e_2<Resource<DialogRecommend>>(
                ObservableFlatMapSingle<Int, Resource<DialogRecommend>>(checkInSubject) {
                    // Failures become an Error Resource here rather than reaching the outer
                    // stream, so one failed request does not end the check-in pipeline.
                    missionRepository.getRecommendDialog(null)
                        .m { dialog: DialogRecommend -> Resource(dialog) }
                        .p { e: Throwable ->
                            Resource<DialogRecommend>(
                                ResourceState.Error(ExceptionTransform.resolve(e).code, ExceptionTransform.resolve(e).desc)
                            )
                        }
                },
                { res: Resource<DialogRecommend> ->
                    if (checkInDisposable != null) {
                        // Clears the handle once a result arrives, whether success or error.
                        checkInDisposable = null
                    }
                    checkInResultSubject.onNext(res)
                },
                Functions.d,
                Functions.c
            ).h()
        )
        // Clicks pass through a 300 ms time window so rapid taps don't each start a request;
        // success emits the clicked id, not the repository's value.
        disposables.add(
            e_2<Resource<Int>>(
                ObservableFlatMapSingle<Int, Resource<Int>>(
                    missionClickSubject.l(300L, TimeUnit.MILLISECONDS)
                ) { id: Int ->
                    missionRepository.getBookStatus(id)
                        .m { Resource(id) }
                        .p { e: Throwable ->
                            Resource<Int>(
                                ResourceState.Error(ExceptionTransform.resolve(e).code, ExceptionTransform.resolve(e).desc)
                            )
                        }
                },
                { res: Resource<Int> -> missionResultSubject.onNext(res) },
                Functions.d,
                Functions.c
            ).h()
        )
        // This cast throws ClassCastException if the injected repository is any other
        // LibraryRepository.
        disposables.add(
            io.reactivex.internal.operators.flowable.e_2<User>(
                (userRepository as UserDataRepository).getLibraryCount(),
                { user: User -> userSubject.onNext(user) },
                Functions.d,
                Functions.c
            ).g()
        )
        // On success the mission id itself is emitted, not the repository result.
        disposables.add(
            e_2<Resource<Int>>(
                ObservableFlatMapSingle<Int, Resource<Int>>(finishMissionSubject) { id: Int ->
                    missionRepository.getBookTags(id)
                        .m { Resource(id) }
                        .p { e: Throwable ->
                            Resource<Int>(
                                ResourceState.Error(ExceptionTransform.resolve(e).code, ExceptionTransform.resolve(e).desc)
                            )
                        }
                },
                { res: Resource<Int> -> finishResultSubject.onNext(res) },
                Functions.d,
                Functions.c
            ).h()
        )
    }

    fun getShareInfo() {
        // Loading goes out first so observers can show progress before the result or error.
        shareInfoSubject.onNext(Resource(ResourceState.Loading))
        val shareInfo = shareRepository.getShelfItems(2, 0)
        // Each call adds a new subscription; all are released only in onCleared.
        io.reactivex.internal.operators.single.c_2<ShareInfo>(
            io.reactivex.internal.operators.single.d_2<ShareInfo>(shareInfo) { item: ShareInfo ->
                shareInfoSubject.onNext(Resource(item))
            },
            { e: Throwable ->
                shareInfoSubject.onNext(
                    Resource(ResourceState.Error(ExceptionTransform.resolve(e).code, ExceptionTransform.resolve(e).desc))
                )
            }
        ).r()
            .also { disposables.add(it) }
    }

    fun requestMissionPage() {
        // Both requests are paired into one MissionPage, so a failure in either yields a single
        // Error Resource.
        s_2.u(
            missionRepository.getCategories(),
            missionRepository.getHomeConfig(),
            { welfareSign: WelfareSign, benefits: Benefits ->
                MissionPage(
                    welfareSign,
                    benefits
                )
            }
        )
            .m { page: MissionPage -> Resource(page) }
            .p { e: Throwable ->
                Resource<MissionPage>(
                    ResourceState.Error(ExceptionTransform.resolve(e).code, ExceptionTransform.resolve(e).desc)
                )
            }
            .g { page: Resource<MissionPage> -> missionPageSubject.onNext(page) }
            .r()
            .also { disposables.add(it) }
    }

    override fun onCleared() {
        // Releases every subscription collected here, so no repository result reaches the subjects
        // afterwards.
        disposables.clear()
    }

    @Suppress("UNCHECKED_CAST")
    class Factory : ViewModelProvider.Factory {

        /**
         * Ignores modelClass; the cast is unchecked, so requesting another class fails only where
         * the result is used.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MissionViewModel(
                RepositoryProvider.createBenefitsRepository(),
                RepositoryProvider.createUserRepository(),
                RepositoryProvider.createProfileRepository()
            ) as T
        }
    }
}

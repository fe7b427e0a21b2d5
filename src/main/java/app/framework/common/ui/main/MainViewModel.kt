package app.framework.common.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.framework.common.actiondialog.FunctionAdapter
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.activitycenter.ActivityCenterUtils
import app.framework.common.ui.activitycenter.ConsumerFunctionAdapter
import app.framework.common.ui.bookdetail.RxLambdaAdapter

import app.model.AppVersionNew
import app.model.DiscoverChannel
import app.model.UserBadge

import com.google.android.play.core.assetpacks.v0_2
import com.elritix.data.StoreDataRepository

import io.reactivex.internal.operators.observable.ObservableDebounceTimed
import io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable
import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.flow.MutableStateFlow

import repository.LibraryRepository
import repository.SessionStore

import resource.Resource

class MainViewModel(
    private val userManager: SessionStore,
    private val badgeRepository: LibraryRepository
) : ViewModel() {

    /**
     * Built here rather than passed in by the factory; the cast throws ClassCastException if the
     * provider returns another type.
     */
    private val storeRepository: StoreDataRepository = RepositoryProvider.createStoreRepository() as StoreDataRepository

    val updateResultSubject = io.reactivex.subjects.a_2<Resource<AppVersionNew>>()
    private val disposables = io.reactivex.disposables.a_2()

    var badgeSubject = io.reactivex.subjects.a_2<UserBadge>()
    private val badgeTriggerSubject = PublishSubject<Unit>()
    private val badgeCountSubject = PublishSubject<Int>()
    val stateFlow = MutableStateFlow(1)
    var pendingCount: Int = 0
    private val loadingSubject = PublishSubject<Boolean>()
    val loadingObservable = io.reactivex.internal.operators.observable.n_2(loadingSubject)
    val channelsSubject = io.reactivex.subjects.a_2<List<DiscoverChannel>>()
    var isInitialized: Boolean = false
    var statusFlag: Boolean = false

    fun observeBadgeCount(): yc.n_2<Int> = androidx.appcompat.widget.b_2.c(badgeCountSubject, badgeCountSubject)

    fun observeBadge(): yc.n_2<UserBadge> = ActivityCenterUtils.wrapSubject(badgeSubject, badgeSubject)

    /**
     * Called by the ViewModel framework once the owner is finished for good.
     */
    public override fun onCleared() {
        disposables.e()
    }

    fun fetchDiscoverChannel() {
        val channelListSingle = storeRepository.getChannelList(false)
        disposables.b(
            io.reactivex.internal.operators.single.c_2(
                io.reactivex.internal.operators.single.d_2(
                    channelListSingle,
                    ConsumerFunctionAdapter({
                        // On success the two fixed entries "rank" and "home" always come first,
                        // followed by the loaded channels, so the loaded channels start at
                        // position 2.
                        mutableListOf(
                            DiscoverChannel("rank", "Ranking"),
                            DiscoverChannel("home", "Featured")
                        ).apply { addAll(it.channels) }
                            .also { channelsSubject.onNext(it) }
                    }, 23)
                ), FunctionAdapter({
                    // Publishes only the two fixed entries, in the same order the loaded list
                    // starts with, so subscribers still get a usable channel list.
                    channelsSubject.onNext(
                        v0_2.P(
                            arrayOf(
                                DiscoverChannel("rank", "Ranking"),
                                DiscoverChannel("home", "Featured")
                            )
                        )
                    )
                }, 23)
            ).r()
        )
    }

    /**
     * Yields 0 when channelsSubject holds no list yet or the lookup returns null.
     */
    fun getRealDiscoverChannelPosition(): Int =
        channelsSubject.o()?.let { list ->
            com.google.android.play.core.appupdate.d_2.f(list) { it.channelId == userManager.getCurrentChannelId() }
        } ?: 0

    /**
     * Runs once per instance; the subscription is kept in disposables so it ends together with
     * this ViewModel.
     */
    init {
        // Reload the user badge once trigger events have settled
        disposables.b(
            ObservableFlatMapCompletableCompletable(
                ObservableDebounceTimed(badgeTriggerSubject, id.a_2.b),
                RxLambdaAdapter({ _: Unit ->
                    io.reactivex.internal.operators.completable.e_2(
                        badgeRepository.getLibraryStats()
                            .g(MainConsumerAdapter({ badge: UserBadge -> badgeSubject.onNext(badge) }, 0))
                    ).i()
                }, 4)
            ).j()
        )
    }

    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts supertypes of MainViewModel. The system repository
            // fills the SessionStore slot and the user repository the LibraryRepository slot.
            if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return MainViewModel(

                    RepositoryProvider.createSystemRepository(),
                    RepositoryProvider.createUserRepository()
                ) as T
            }
            // Any other requested class fails here instead of returning a wrong type.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}

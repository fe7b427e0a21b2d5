/*
 * Holds the main screen's shared state as Rx subjects that fragments observe. fetchDiscoverChannel
 * publishes channels, with two fixed entries in front, through channelsSubject, and
 * getRealDiscoverChannelPosition reads them back. Pushing Unit into badgeTriggerSubject asks for a
 * badge reload: the chain set up in init debounces these requests, loads library stats and
 * republishes them through badgeSubject. Both subscriptions go into disposables, which onCleared
 * releases.
 */
package app.framework.common.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.framework.common.injection.RepositoryProvider

import app.model.AppVersionNew
import app.model.DiscoverChannel
import app.model.UserBadge

import com.elritix.data.StoreDataRepository

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.MutableStateFlow

import repository.LibraryRepository
import repository.SessionStore

import resource.Resource

class MainViewModel(
    val userManager: SessionStore,
    val badgeRepository: LibraryRepository
) : ViewModel() {

    /**
     * The cast throws ClassCastException if the provider returns any other type.
     */
    private val storeRepository: StoreDataRepository = RepositoryProvider.createStoreRepository() as StoreDataRepository

    /**
     * A BehaviorSubject, so a screen that subscribes after the update check still receives the
     * latest result; MainViewModelRequestUpdateDisposable3 feeds it.
     */
    val updateResultSubject = BehaviorSubject.create<Resource<AppVersionNew>>()
    val disposables = CompositeDisposable()

    var badgeSubject = BehaviorSubject.create<UserBadge>()
    val badgeTriggerSubject = PublishSubject.create<Unit>()
    val badgeCountSubject = PublishSubject.create<Int>()
    val stateFlow = MutableStateFlow(1)
    var pendingCount: Int = 0
    val loadingSubject = PublishSubject.create<Boolean>()
    val loadingObservable: Observable<Boolean> = loadingSubject.hide()
    val channelsSubject = BehaviorSubject.create<List<DiscoverChannel>>()
    var isInitialized: Boolean = false
    var statusFlag: Boolean = false

    /** Cleared while the library has no books to edit. */
    var canEdit = false

    /** A ranking jump asked for elsewhere; RankingFragment selects it once its tabs load, then clears it. */
    var jumpToRanking: Boolean = false
    var jumpRankId: Int = 0

    fun observeBadgeCount(): Observable<Int> = badgeCountSubject.hide()

    /** The bottom navigation's taps, by tab index (the library scrolls back to its top). */
    fun navigationClicks(): Observable<Int> = badgeCountSubject.hide()

    fun observeBadge(): Observable<UserBadge> = badgeSubject.hide()

    public override fun onCleared() {
        // Stops the channel fetch and the badge chain from init, so neither pushes into the
        // subjects afterwards.
        disposables.clear()
    }

    /**
     * channelsSubject gets a value whether the fetch succeeds or fails, and the empty subscribe
     * handlers absorb the error.
     */
    fun fetchDiscoverChannel() {
        val channelListSingle = storeRepository.getChannelList(false)
        disposables.add(
            channelListSingle
                .doOnSuccess {
                        // The fixed entries come first, so the first fetched channel ends up at
                        // index 2.
                        mutableListOf(
                            DiscoverChannel("rank", "Ranking"),
                            DiscoverChannel("home", "Featured")
                        ).apply { addAll(it.channels) }
                            .also { channelsSubject.onNext(it) }
                }
                .doOnError {
                    channelsSubject.onNext(
                        listOf(
                            DiscoverChannel("rank", "Ranking"),
                            DiscoverChannel("home", "Featured")
                        )
                    )
                }
                .subscribe({}, {})
        )
    }

    /**
     * Returns the index of the first channel whose id equals userManager.getToken(), counting the
     * two fixed entries. It returns 0 when no list has been published yet or nothing matches.
     */
    fun getRealDiscoverChannelPosition(): Int =
        channelsSubject.value?.let { list ->
            list.indexOfFirst { it.channelId == userManager.getToken() }.takeIf { it >= 0 }
        } ?: 0

    init {
        // Reload the user badge once trigger events have settled
        // (The shrunk build lost the debounce time; half a second lets a burst of triggers settle.)
        disposables.add(
            badgeTriggerSubject.debounce(500L, TimeUnit.MILLISECONDS)
                .flatMapCompletable { _: Unit ->
                    badgeRepository.getLibraryStats()
                        .doOnSuccess { badge: UserBadge -> badgeSubject.onNext(badge) }
                        .ignoreElement()
                        .onErrorComplete()
                }
                .subscribe()
        )
    }

    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This check is true for MainViewModel or any supertype of it. Any other class falls
            // through to the exception.
            if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return MainViewModel(

                    RepositoryProvider.createSystemRepository(),
                    RepositoryProvider.createUserRepository()
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}

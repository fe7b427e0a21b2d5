/*
 * Holds search state for the result screen and reports outcomes through Rx subjects instead of
 * returning them. searchBook resets page to 0, emits Loading, then emits the first page, or an
 * error wrapped as a Resource, on searchResults. The load-more listener reuses page, keyword and
 * the three filters and emits on loadMoreResults. Keywords pushed into searchKeyword drive
 * debounced suggestions, and every tracked subscription lives in disposables until onCleared.
 */
package app.framework.common.ui.search.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.framework.common.injection.RepositoryProvider

import app.framework.common.ui.bookdetail.IdentityMapper
import group.deny.app.analytics.AnalyticsRegistry

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import resource.Resource
import resource.ResourceState
import app.model.Recommend
import app.model.Pagination
import repository.UserRepository
import app.comment.remote.CommentApi
import app.book.model.SearchBook
import app.book.model.SearchFilter

import kotlin.Pair

class SearchViewModel(
    val repository: CommentApi,
    val remoteConfig: UserRepository
) : ViewModel() {
    /**
     * Next page index to request; searchBook resets it to 0 before each new search.
     */
    var page = 0
    /**
     * Only the String half of sortFilter, and only the Int half of the gender and status filters,
     * is sent with a request.
     */
    var sortFilter: Pair<Int?, String>? = null
    var genderFilter: Pair<Int?, String>? = null
    var statusFilter: Pair<Int?, String>? = null
    var searchObserver: Disposable? = null
    val disposables = CompositeDisposable()
    val searchResults = PublishSubject.create<Resource<Pagination<SearchBook>>>()
    val searchHistory = PublishSubject.create<Pair<String, List<SearchBook>>>()
    val loadMoreResults = PublishSubject.create<Resource<Pagination<SearchBook>>>()
    val recommendations = PublishSubject.create<Resource<SearchFilter>>()
    /**
     * A BehaviorSubject, so a subscriber that arrives late still gets the last hint result fetched
     * in init.
     */
    val loadingState = BehaviorSubject.create<Recommend>()
    val searchKeyword = PublishSubject.create<String>()
    /**
     * The keyword the load-more listener sends for later pages.
     */
    var keyword = ""

    init {
        disposables.add(
            remoteConfig.getUserFollowers("search_hint", null, null)
                .doOnNext { loadingState.onNext(it) }
                .subscribe()
        )
        // Blank input is dropped, and only a keyword followed by 1000 ms without a new one starts
        // a look-up of the book names to suggest.
        disposables.add(
            searchKeyword
                .filter { it.isNotBlank() }
                .debounce(1000, TimeUnit.MILLISECONDS)
                .doOnNext { requestSuggestions(it) }
                .subscribe()
        )
    }

    fun saveKeyword(keyword: String) {
        // Runs on the IO scheduler; this subscription is not added to disposables.
        Completable.fromAction { repository.saveKeyword(keyword) }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    fun searchBook(keyword: String) {
        this.page = 0
        this.searchResults.onNext(
            Resource(ResourceState.Loading)
        )
        val searchBook = this.repository.fetchComments(
            keyword,
            page,
            null,
            "7,9,13",
            true,
            sortFilter?.second,
            genderFilter?.first,
            statusFilter?.first
        )
            .doOnSuccess(SearchResultObserver(this, keyword))
            .map { Resource(it) }
            .onErrorReturn(IdentityMapper.instance)
            .doOnSuccess {
                // This runs after onErrorReturn, so page advances after a failed fetch as well,
                // and the result, good or not, goes to searchResults.
                page++
                this.searchResults.onNext(it)
            }
            .subscribe()
        disposables.add(searchBook)
        // Counted once per call, right after the request starts, whatever its outcome.
        AnalyticsRegistry.trackSearch()
    }

    /** Looks up books whose names match [name]; the matches arrive on searchHistory. */
    fun requestSuggestions(name: String) = SearchBookNameSubscriber(this).invoke(name)

    @Suppress("UNCHECKED_CAST")
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds a SearchViewModel when the requested class is SearchViewModel or one of its
            // supertypes; any other class throws.
            return if (modelClass.isAssignableFrom(SearchViewModel::class.java)) {
                SearchViewModel(
                    RepositoryProvider.createSearchRepository(),
                    RepositoryProvider.createRecommendRepository()
                ) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes every subscription added so far, including the init streams and any
        // fetch still in flight.
        disposables.clear()
    }
}

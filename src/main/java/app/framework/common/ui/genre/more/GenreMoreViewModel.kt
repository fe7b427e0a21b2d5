/*
 * Starts loading the first page of books for one group, and that group's search filter, as soon as
 * it is created, and publishes each result as a Resource on subjects the screen observes.
 * requestGenreList restarts at page zero with the current category and sort ids, emits Loading,
 * then emits the mapped result and stores the next page number in currentPage. Later pages go out
 * on moreResultSubject through MoreResultSubscriber, which also moves currentPage forward. Every
 * subscription is added to disposables, which onCleared clears.
 */
package app.framework.common.ui.genre.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.book.model.SearchBook
import app.book.model.SearchFilter
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.IdentityMapper
import app.model.Pagination
import com.elritix.data.search.SearchDataRepository
import io.reactivex.subjects.PublishSubject
import resource.Resource
import resource.ResourceState

class GenreMoreViewModel(internal val groupId: String) : ViewModel() {
    internal val searchRepository: SearchDataRepository =
        RepositoryProvider.createSearchRepository() as SearchDataRepository
    val disposables = io.reactivex.disposables.CompositeDisposable()
    // Keeps the latest page: the first one may come back before the screen subscribes.
    val genreListSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<Pagination<SearchBook>>>()
    /**
     * The page offset sent with each request, taken from the last result's next value.
     */
    var currentPage = 0
    /**
     * Replays nothing, so a page emitted before the screen subscribes is lost.
     */
    val moreResultSubject = PublishSubject.create<Resource<Pagination<SearchBook>>>()
    // Keeps the filter's answer: it may come back before the screen subscribes.
    val searchFilterSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<SearchFilter>>()
    /**
     * Only the first element, an id, goes into requests, and a change takes effect on the next
     * requestGenreList.
     */
    var categoryFilter: Pair<Int, String>? = null
    var sortFilter: Pair<Int, String>? = null

    init {
        requestGenreList()
        // This request runs alongside the list request, so the two results may arrive in either
        // order.
        searchRepository.fetchSearchFilter("", 0, false, categoryId = groupId)
            .map { Resource(it) }
            .onErrorReturn(IdentityMapper.instance)
            .doOnSuccess {
                searchFilterSubject.onNext(it)
            }
            .subscribe()
            .let { disposables.add(it) }
    }

    fun requestGenreList() {
        currentPage = 0
        // Loading is published before the request, so observers drop any earlier list state first.
        genreListSubject.onNext(Resource(ResourceState.Loading))
        searchRepository.fetchComments(
            "",
            currentPage,
            groupId,
            null,
            null,
            null,
            categoryFilter?.first,
            sortFilter?.first
        ).map<Resource<Pagination<SearchBook>>> {
            val next = it.next
            // Total is checked first, so a zero total yields Empty even when next is negative. A
            // negative next yields Success; otherwise the page passes through.
            if (it.total == 0) {
                Resource(ResourceState.Empty)
            } else if (next != null) {
                if (next < 0) {
                    Resource(ResourceState.Success)
                } else {
                    Resource(it)
                }
            } else {
                Resource(it)
            }
        }.onErrorReturn(IdentityMapper.instance).doOnSuccess {
            genreListSubject.onNext(it)
            // Read from the emitted Resource, so any result that carries no page data resets
            // currentPage to 0.
            currentPage = it.data?.next ?: 0
        }.subscribe().let { disposables.add(it) }
    }

    override fun onCleared() {
        disposables.clear()
    }

    class Factory(private val groupId: String) : ViewModelProvider.Factory {
        /**
         * Supplies groupId to the constructor, which the default factory cannot do; a request for
         * any other class throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(GenreMoreViewModel::class.java)) {
                return GenreMoreViewModel(groupId) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}

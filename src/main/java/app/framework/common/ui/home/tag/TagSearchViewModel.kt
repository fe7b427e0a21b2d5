/*
 * Loads tag search results page by page, plus the tag's filter options, and publishes each as a
 * Resource through subjects the screen observes. Creating the model starts the first page request
 * and the filter request. requestSearchResult fetches from the current offset and then moves
 * offset to the page's next value; restart rewinds it to 0. Load-more pages reach the screen
 * separately through moreResultSubject, which MoreBookConsumer feeds. Subscriptions made here are
 * held in disposables and cleared with the model.
 */
package app.framework.common.ui.home.tag

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.IdentityMapper
import group.deny.app.analytics.AnalyticsRegistry
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import app.model.Pagination
import app.comment.remote.CommentApi
import resource.Resource
import resource.ResourceState
import app.book.model.SearchBook
import app.book.model.SearchFilter

class TagSearchViewModel(
    internal val repository: CommentApi,
    internal val tag: String,
    internal val section: String?,
) : ViewModel() {
    internal val disposables = CompositeDisposable()

    // Keeps the latest page: the first one may come back before the screen subscribes.
    val resultSubject =
        io.reactivex.subjects.BehaviorSubject.create<Resource<Pagination<SearchBook>>>()

    val moreResultSubject =
        PublishSubject.create<Resource<Pagination<SearchBook>>>()

    // Keeps the filter's answer too: it may come back before the screen subscribes.
    val filterSubject =
        io.reactivex.subjects.BehaviorSubject.create<Resource<SearchFilter>>()

    /**
     * The next page position; 0 means the first page, and it is also the value used when a result
     * carries no data.
     */
    var offset: Int = 0

    /**
     * Only the Int part of each filter is sent with requests, and a changed filter is used from
     * the next request on.
     */
    var primaryFilter: Pair<Int, String>? = null

    var secondaryFilter: Pair<Int, String>? = null

    /**
     * Runs once per model instance, so a screen that gets this same model back does not refetch.
     */
    init {
        requestSearchResult()
        // Filter errors pass through IdentityMapper just as page errors do, and the outcome
        // reaches filterSubject only in doOnSuccess.
        disposables.add(
            repository.fetchSearchFilter(
                "",
                offset,
                true,
                tag,
                section = section,
            )
                .map { filterResult ->
                    Resource(
                        filterResult,
                    )
                }
                .onErrorReturn(IdentityMapper.instance)
                .doOnSuccess { filterResult -> filterSubject.onNext(filterResult) }
                .subscribe(),
        )
    }

    fun requestSearchResult() {
        // Loading is emitted only for the first page; requests for later pages emit nothing until
        // their result arrives.
        if (offset == 0) {
            resultSubject.onNext(Resource(ResourceState.Loading))
        }
        disposables.add(
            repository.fetchComments(
                "",
                offset,
                null,
                section,
                true,
                tag,
                primaryFilter?.first,
                secondaryFilter?.first,
            )
                .map { result ->
                    if (result.total == 0) {
                        // A total of 0 maps to Empty, a negative next maps to a Success with no
                        // data, and any other page is passed on. For example, total 30 with next
                        // -1 gives a data-less Success.
                        Resource<Pagination<SearchBook>>(ResourceState.Empty)
                    } else if ((result.next ?: 0) < 0) {
                        Resource<Pagination<SearchBook>>(ResourceState.Success)
                    } else {
                        Resource(result)
                    }
                }
                .onErrorReturn(IdentityMapper.instance)
                .doOnSuccess { result ->
                    resultSubject.onNext(result)
                    // Any data-less result, including Empty and that Success, sets offset back to
                    // 0, so the next request starts from the first page.
                    offset = result.data?.next ?: 0
                }
                .subscribe(),
        )
    }

    /**
     * Rewinding first makes requestSearchResult emit Loading and fetch the first page with the
     * current filters.
     */
    fun restart() {
        offset = 0
        requestSearchResult()
        AnalyticsRegistry.trackSearch()
    }

    override fun onCleared() {
        // Clearing disposes every request still running, so none of them publishes after the model
        // is gone.
        disposables.clear()
    }

    class TagSearchViewModelFactory(private val tag: String, private val section: String?) :
        ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only TagSearchViewModel or one of its supertypes is accepted; any other class
            // throws.
            if (modelClass.isAssignableFrom(TagSearchViewModel::class.java)) {
                return TagSearchViewModel(
                    RepositoryProvider.createSearchRepository(),
                    tag,
                    section,
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}

/*
 * Loads three sets of search-hint data as soon as the view model is built and publishes each
 * through its own BehaviorSubject, so a screen that subscribes later still gets the latest value.
 * refresh() starts the three requests independently; if one fails, only its stack trace is printed
 * and that subject gets no new value. Every subscription is held in one CompositeDisposable, which
 * onCleared() empties. The nested factory builds the view model from two RepositoryProvider
 * repositories.
 */
package app.framework.common.ui.search.hint

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.comment.remote.CommentApi
import app.framework.common.injection.RepositoryProvider
import app.book.model.SearchHotBook
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.BehaviorSubject
import repository.UserRepository

class SearchHintViewModel(val repository: CommentApi, val store: UserRepository) : ViewModel() {

    val disposables = io.reactivex.disposables.CompositeDisposable()

    val historySubject = BehaviorSubject.create<List<String>>()

    val hotSubject = BehaviorSubject.create<List<String>>()

    val recommendSubject = BehaviorSubject.create<SearchHotBook>()

    init {
        // Runs during construction, so the requests start when the provider first creates the
        // instance.
        refresh()
    }

    fun refresh() {
        val historyDisposable = repository.getCommentIds(5).toObservable()
            .subscribe(
                {
                    historySubject.onNext(it)
                },
                Throwable::printStackTrace,
                Functions.EMPTY_ACTION
            )

        val hotDisposable = repository.getHotKeywords()
            .subscribe(
                {
                    hotSubject.onNext(it)
                },
                Throwable::printStackTrace
            )

        val recommendDisposable = repository.searchHotBook()
            .toObservable()
            .subscribe(
                {
                    // Copies posId, title and books into a new SearchHotBook before emitting it.
                    recommendSubject.onNext(SearchHotBook(it.posId, it.title, it.books))
                },
                Throwable::printStackTrace,
                Functions.EMPTY_ACTION
            )

        // Each refresh() call adds three more entries, and they stay until onCleared().
        disposables.add(historyDisposable)
        disposables.add(hotDisposable)
        disposables.add(recommendDisposable)
    }

    override fun onCleared() {
        disposables.clear()
    }

    class SearchHintViewModelFactory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a request for a supertype such as ViewModel itself.
            // Any other class reaches the throw below.
            if (modelClass.isAssignableFrom(SearchHintViewModel::class.java)) {
                return SearchHintViewModel(
                    RepositoryProvider.createSearchRepository(),
                    RepositoryProvider.createRecommendRepository()
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}

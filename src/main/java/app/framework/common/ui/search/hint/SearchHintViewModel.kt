package app.framework.common.ui.search.hint

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.comment.remote.CommentApi
import app.framework.common.injection.RepositoryProvider
import app.book.model.SearchHotBook
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.k_2
import io.reactivex.internal.operators.single.SingleToObservable
import io.reactivex.subjects.a_2
import repository.UserRepository

/**
 * Holds three independent search-hint streams. A failure in one only prints its stack trace and
 * leaves that subject without a new value.
 */
class SearchHintViewModel(val repository: CommentApi, val store: UserRepository) : ViewModel() {

    val disposables = io.reactivex.disposables.a_2()

    val historySubject = a_2<List<String>>()

    val hotSubject = a_2<List<String>>()

    val recommendSubject = a_2<SearchHotBook>()

    /**
     * Construction starts the first load, so a ViewModel from the factory is already fetching.
     */
    init {
        refresh()
    }

    /**
     * Each call subscribes afresh, and every subscription is kept in disposables until onCleared.
     */
    fun refresh() {
        val historyDisposable = k_2(repository.getCommentIds(5))
            .j(
                {
                    historySubject.onNext(it)
                },
                Throwable::printStackTrace,
                Functions.EMPTY_ACTION
            )

        val hotDisposable = repository.getHotKeywords()
            .h(
                {
                    hotSubject.onNext(it)
                },
                Throwable::printStackTrace
            )

        val recommendDisposable = repository.searchHotBook()
            // Use the fused observable when the single provides one, otherwise wrap it.
            .let {
                @Suppress("UNCHECKED_CAST")
                if (it is ed.c_2<*>) (it as ed.c_2<SearchHotBook>).a() else SingleToObservable(it)
            }
            .j(
                {
                    // Emits a new SearchHotBook built from posId, title and books, not the
                    // received instance.
                    recommendSubject.onNext(SearchHotBook(it.posId, it.title, it.books))
                },
                Throwable::printStackTrace,
                Functions.EMPTY_ACTION
            )

        disposables.b(historyDisposable)
        disposables.b(hotDisposable)
        disposables.b(recommendDisposable)
    }

    override fun onCleared() {
        disposables.e()
    }

    class SearchHintViewModelFactory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other class throws, so this factory serves SearchHintViewModel and its
            // supertypes only.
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

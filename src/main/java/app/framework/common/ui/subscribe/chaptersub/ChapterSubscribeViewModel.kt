/*
 * Loads a book's chapter unlock records page by page from the repository and publishes each
 * request's progress on chapterSubject for the fragment. Every request first emits Loading, then
 * either the loaded list or an Error.
 */
package app.framework.common.ui.subscribe.chaptersub

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import app.model.CostDetail
import repository.ChapterRepository
import resource.Resource
import resource.ResourceState

class ChapterSubscribeViewModel(
        private val bookId:Int,
        private val repository: ChapterRepository
    ) : ViewModel(){

    val disposables = CompositeDisposable()
    val chapterSubject: BehaviorSubject<Resource<List<CostDetail>>> = BehaviorSubject.create()

    init {
        // The first page is requested as soon as the view model is built, before any view
        // subscribes; the subject keeps the result for later subscribers.
        requestChapterSubscribeData(0)
    }

    fun requestChapterSubscribeData(page: Int) {
        chapterSubject.onNext(Resource(ResourceState.Loading))
        val disposable = repository.getChapterPage(bookId, page)
            .map { Resource(it) }
            .onErrorReturn { Resource(ResourceState.Error(-1, it.message ?: "")) }
            .doOnSuccess { chapterSubject.onNext(it) }
            .subscribe()
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.dispose()
    }
    class ViewModelFactory(
            private val bookId: Int
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ChapterSubscribeViewModel::class.java)) {
                return ChapterSubscribeViewModel(
                        bookId, RepositoryProvider.createAccountRepository()
                ) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }

    }

}

/*
 * Holds the paged chapter list for one book and batch, and publishes each load's progress through
 * a BehaviorSubject. loadPage emits Loading, then fetches from ChapterRepository and emits either
 * the data or an error Resource. The first load starts in init, and pending requests are disposed
 * when the view model is cleared.
 */
package app.framework.common.ui.subscribe.batchsubscribeLog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ui.bookdetail.IdentityMapper
import app.framework.common.injection.RepositoryProvider
import io.reactivex.disposables.CompositeDisposable
import app.model.BatchSubscribeDetail
import repository.ChapterRepository
import resource.Resource
import resource.ResourceState

class BatchSubscribeLogViewModel(
    private val bookId: Int,
    val batchId: Int,
    private val repository: ChapterRepository
): ViewModel()  {
    val disposables = CompositeDisposable()
    /**
     * It keeps the last Resource, so a view that subscribes later still receives the current
     * state.
     */
    val subject: io.reactivex.subjects.BehaviorSubject<Resource<List<BatchSubscribeDetail>>> = io.reactivex.subjects.BehaviorSubject.create()

    init {
        loadPage(0)
    }

    fun loadPage(page: Int) {
        subject.onNext(Resource(ResourceState.Loading))
        // onErrorReturn turns failures into a Resource, so the subject never receives onError and
        // stays usable for later loads.
        val disposable = repository.getBooksInVolume(bookId, batchId, page)
            .map { Resource(it) }
            .onErrorReturn(IdentityMapper.toErrorResource)
            .doOnSuccess { subject.onNext(it) }
            .subscribe()
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
    }

    class ViewModelFactory(
        private val bookId: Int,
        private val batchId: Int
    ): ViewModelProvider.Factory {

        /**
         * Any other class throws, so this factory builds only this view model, with a fresh
         * ChapterRepository each time.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(BatchSubscribeLogViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return BatchSubscribeLogViewModel(bookId, batchId, RepositoryProvider.createChapterRepository()) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}

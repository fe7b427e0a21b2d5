package app.framework.common.ui.reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.model.BatchSubscribeInfo
import com.elritix.data.BookDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Batch unlock (BatchSubscribeFragment): the locked chapters after [chapterId] that can be
 * unlocked ([availableIdsSubject]), the price of unlocking the next n of them
 * ([subscriptionSubject]) and the unlock itself ([idsSubject] gets the unlocked ids). Errors go to
 * [selectionSubject] as (code, message).
 */
class SubscribeViewModel internal constructor(
    val bookId: Int,
    val chapterId: Int,
    val type: Int,
    internal val repository: BookDataRepository,
) : ViewModel() {
    val availableIdsSubject = BehaviorSubject.create<List<Int>>()
    val subscriptionSubject = PublishSubject.create<BatchSubscribeInfo>()
    val idsSubject = PublishSubject.create<IntArray>()
    val selectionSubject = PublishSubject.create<Pair<Int, String>>()

    private val disposables = CompositeDisposable()

    init {
        disposables.add(
            repository.getLockedChapterIds(bookId, chapterId)
                .subscribe(AvailableIdsConsumer(this)::invoke, SubscribeChaptersErrorConsumer(this)::invoke)
        )
    }

    /** Prices the next [count] available chapters; -1 (or more than there are) takes them all. */
    fun loadIds(count: Int) {
        val available = availableIdsSubject.value.orEmpty()
        val n = if (count < 0 || count > available.size) available.size else count
        disposables.add(ObserverCountFunction(this).invoke(n).onErrorComplete().subscribe())
    }

    /** Unlocks the next [count] available chapters. */
    fun subscribeChapters(count: Int) {
        val ids = availableIdsSubject.value.orEmpty().take(count).toIntArray()
        disposables.add(
            repository.subscribeChapters(bookId, ids)
                .subscribe(SubListRunnable(this, ids), SubscribeChaptersErrorConsumer(this)::invoke)
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }

    class SubscribeViewModelFactory(
        private val bookId: Int,
        private val chapterId: Int,
        private val type: Int,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SubscribeViewModel(
            bookId,
            chapterId,
            type,
            RepositoryProvider.createBookRepository() as BookDataRepository
        ) as T
    }
}

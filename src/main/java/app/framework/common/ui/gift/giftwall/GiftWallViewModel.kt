/*
 * Loads one page of a book's reward list and exposes the load state and the list to the UI through
 * two BehaviorSubjects. The factory supplies the book id and repository, and construction requests
 * page 0 at once. For each response the state subject gets EMPTY or COMPLETE before any list
 * reaches the list subject, and an empty list is never forwarded. A failure sets ERROR, and
 * onCleared disposes any request still running.
 */
package app.framework.common.ui.gift.giftwall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.payment.log.PageState
import app.model.BookReward
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import com.elritix.data.BookDataRepository

class GiftWallViewModel(
    private val bookId: Int,
    private val repository: BookDataRepository
) : ViewModel() {
    /**
     * Needed because the default ViewModelProvider path cannot pass bookId into the constructor.
     */
    class GiftWallViewModelFactory(private val bookId: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(GiftWallViewModel::class.java)) {
                return GiftWallViewModel(bookId, RepositoryProvider.createBookRepository() as BookDataRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    private val disposables = CompositeDisposable()

    /**
     * BehaviorSubject replays the latest value, so a view that subscribes after the init request
     * finishes still gets the result.
     */
    var pageStateSubject = BehaviorSubject.create<PageState>()
    var rewardListSubject = BehaviorSubject.create<List<BookReward>>()
    fun requestBookRewardList(page: Int) {
        @Suppress("UNCHECKED_CAST")
        disposables.add((repository.getBookPrice(bookId, page) as Single<List<BookReward>>).filter {
            if (it.isEmpty()) {
                pageStateSubject.onNext(PageState.EMPTY)
            } else {
                pageStateSubject.onNext(PageState.COMPLETE)
            }
            it.isNotEmpty()
        }.subscribe({
            rewardListSubject.onNext(it)
        }, {
            pageStateSubject.onNext(PageState.ERROR)
        }))
    }

    init {
        // Runs during construction, before any caller can subscribe.
        requestBookRewardList(0)
    }

    override fun onCleared() {
        disposables.clear()
    }
}

package app.framework.common.ui.gift.giftwall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.payment.log.PageState
import app.model.BookReward
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.a_2
import repository.BookRepository

class GiftWallViewModel(
    private val bookId: Int,
    private val repository: BookRepository
) : ViewModel() {
    class GiftWallViewModelFactory(private val bookId: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(GiftWallViewModel::class.java)) {
                // The unchecked cast holds because the isAssignableFrom check above passed.
                return GiftWallViewModel(bookId, RepositoryProvider.createBookRepository()) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    private val disposables = CompositeDisposable()

    var pageStateSubject = a_2<PageState>()
    var rewardListSubject = a_2<List<BookReward>>()
    fun requestBookRewardList(page: Int) {
        // The filter publishes EMPTY or COMPLETE for every result before deciding whether to pass
        // it on. An empty list therefore never reaches rewardListSubject, and observers learn
        // about it only through the page state. Errors publish ERROR and nothing on the list
        // subject.
        disposables.add(repository.getBookPrice(bookId, page).filter {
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
        // Page 0 is requested as the instance is built, so every instance from the factory starts
        // loading at once.
        requestBookRewardList(0)
    }

    override fun onCleared() {
        disposables.e()
    }
}

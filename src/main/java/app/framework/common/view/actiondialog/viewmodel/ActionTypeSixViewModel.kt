package app.framework.common.view.actiondialog.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.t_2

import app.framework.common.injection.RepositoryProvider
import com.elritix.data.BookShelfDataRepository
import id.RxSchedulers
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.a_2
import app.model.Book
import repository.BookRepository
import app.useraction.UserActionPopActionDetail

class ActionTypeSixViewModel(
    private val repository: BookRepository,
    private val detail: UserActionPopActionDetail
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val bookShelfRepository =
        RepositoryProvider.createBookShelfRepository() as BookShelfDataRepository

    val selectedBookIds = a_2<List<Int>>()

    /**
     * 书架已存在书籍
     */
    val alreadyInLibrary = PublishSubject.create<Boolean>()

    /**
     * Only a failure that yields -3 is reported, as true on alreadyInLibrary. Every other failure,
     * and success, produce nothing.
     */
    fun addToLibrary(bookId: Int) {
        disposables.b(bookShelfRepository.addToLibrary(bookId)
            .observeOn(RxSchedulers.io)
            .doOnError {
                if (t_2.b(it, "it", it) == -3) alreadyInLibrary.onNext(true)
            }
            .subscribe())
    }

    init {
        // A null book list becomes empty, and the filter then ends the chain, so getBooks is never
        // called with no ids. Its result is not kept.
        disposables.b(Single.create<List<Book>> {
            it.onSuccess(detail.bookList ?: emptyList())
        }
            .filter { it.isNotEmpty() }
            .map { it.map { book -> book.id } }
            .flatMapSingle { repository.getBooks(it.toIntArray()) }
            .subscribe())

        // Pushes the ids of every book on the shelf. A failure is only printed, so selectedBookIds
        // then gets no value.
        disposables.b(bookShelfRepository.getBookShelfList().subscribe({
            selectedBookIds.onNext(it.map { item -> item.bookShelf }.map { item -> item.bookId })
        }, {
            it.printStackTrace()
        }))
    }

    override fun onCleared() {
        disposables.e()
    }

    @Suppress("UNCHECKED_CAST")
    class Factory(private val detail: UserActionPopActionDetail) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This also matches when a supertype of ActionTypeSixViewModel is requested. Any other
            // class throws.
            if (modelClass.isAssignableFrom(ActionTypeSixViewModel::class.java)) {
                return ActionTypeSixViewModel(
                    RepositoryProvider.createBookRepository(), detail
                ) as T
            } else {
                throw ClassCastException("not ActionTypeSixViewModel class")
            }
        }
    }
}

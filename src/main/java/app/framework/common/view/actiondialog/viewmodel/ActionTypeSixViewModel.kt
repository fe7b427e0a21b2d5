/*
 * Backs a popup action dialog with book data. On creation it looks up the dialog detail's books by
 * id and subscribes to the bookshelf, so the ids of shelved books flow into selectedBookIds.
 * addToLibrary adds a book to the default library, and an error resolved to code -3 becomes a true
 * on alreadyInLibrary. Every subscription goes into one CompositeDisposable that onCleared clears.
 * Factory builds the model with the book repository from RepositoryProvider.
 */
package app.framework.common.view.actiondialog.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elritix.common.transform.ExceptionTransform

import app.framework.common.injection.RepositoryProvider
import com.elritix.data.BookShelfDataRepository
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject
import app.model.Book
import repository.BookRepository
import app.useraction.UserActionPopActionDetail

class ActionTypeSixViewModel(
    private val repository: BookRepository,
    private val detail: UserActionPopActionDetail
) : ViewModel() {

    /**
     * Declared above the init block because Kotlin runs initializers in source order, so init can
     * add to it without hitting a null field.
     */
    private val disposables = CompositeDisposable()

    private val bookShelfRepository =
        RepositoryProvider.createBookShelfRepository() as BookShelfDataRepository

    /**
     * A BehaviorSubject replays the latest id list, so a view that subscribes after the shelf has
     * loaded still gets it.
     */
    val selectedBookIds = BehaviorSubject.create<List<Int>>()

    /**
     * 书架已存在书籍
     */
    val alreadyInLibrary = PublishSubject.create<Boolean>()

    fun addToLibrary(bookId: Int) {
        // observeOn moves doOnError onto the io scheduler, so alreadyInLibrary emits there.
        // onErrorComplete turns every error into completion, which is why subscribe() needs no
        // error callback.
        disposables.add(bookShelfRepository.addToDefaultLibrary(bookId)
            .observeOn(Schedulers.io())
            .doOnError {
                // Only an error whose resolved code is -3 emits true. All other errors are dropped
                // silently.
                if (ExceptionTransform.resolve(it).code == -3) alreadyInLibrary.onNext(true)
            }
            .onErrorComplete()
            .subscribe())
    }

    init {
        // An absent book list becomes an empty one. The filter then turns it into a Maybe that
        // completes without calling the repository, and any lookup error becomes an empty list.
        disposables.add(Single.create<List<Book>> {
            it.onSuccess(detail.books ?: emptyList())
        }
            .filter { it.isNotEmpty() }
            .map { it.map { book -> book.id } }
            .flatMapSingle { repository.getBooksByIdList(it.toIntArray()) }
            .onErrorReturn { emptyList() }
            .subscribe())

        // Each shelf item contributes its bookShelf.bookId. Errors are only printed, so
        // selectedBookIds keeps its last value.
        disposables.add(bookShelfRepository.getBookShelf().subscribe({
            selectedBookIds.onNext(it.map { item -> item.bookShelf }.map { item -> item.bookId })
        }, {
            it.printStackTrace()
        }))
    }

    override fun onCleared() {
        // Clearing disposes every subscription made in init and addToLibrary.
        disposables.clear()
    }

    @Suppress("UNCHECKED_CAST")
    class Factory(private val detail: UserActionPopActionDetail) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this class, or a supertype of it, can be requested. Any other class throws
            // ClassCastException.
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

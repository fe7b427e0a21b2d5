/*
 * Holds the state behind a recommendation dialog. In init, it sends the given books' ids to the
 * book repository when the list is not empty, and it starts publishing the shelf's book ids on
 * selectedIdsSubject. addToLibrary adds one book and signals duplicateSubject when the add fails
 * with error code -3. All subscriptions share one CompositeDisposable, which onCleared clears.
 */
package app.framework.common.ui.library

import com.elritix.common.transform.ExceptionTransform
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.BookShelfDataRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.model.Book
import repository.BookRepository

class RecommendDialogViewModel(
    val shelfRepository: BookRepository, val books: List<Book>
) : ViewModel() {
    private val disposables = CompositeDisposable()
    private val bookShelfDataRepository: BookShelfDataRepository =
        RepositoryProvider.createBookShelfRepository() as BookShelfDataRepository
    /**
     * Because this is a BehaviorSubject, an observer that subscribes late still gets the latest
     * shelf id list.
     */
    val selectedIdsSubject = BehaviorSubject.create<List<Int>>()
    val duplicateSubject = PublishSubject.create<Boolean>()

    /**
     * In the first chain, filter turns the Single into a Maybe, so an empty list completes without
     * calling getBooksByIdList. That chain sets no subscribeOn. The second chain maps each shelf
     * entry to its bookId, including 0 for folders.
     */
    init {
        // Save the recommended books, if there are any
        disposables.add(
            Single.create<List<Book>> { emitter -> emitter.onSuccess(books) }
                .filter { books -> books.isNotEmpty() }
                .map { books -> books.map { it.id } }
                .flatMapSingle { ids -> shelfRepository.getBooksByIdList(ids.toIntArray(), false) }
                .subscribe()
        )
        // Publish the ids of the books on the shelf
        disposables.add(
            bookShelfDataRepository.getBookShelf()
                .subscribeOn(Schedulers.io())
                .map { shelves ->
                    shelves.map { shelf ->
                        shelf.bookShelf.bookId
                    }
                }
                .doOnNext { ids -> selectedIdsSubject.onNext(ids) }
                .subscribe()
        )
    }

    fun addToLibrary(bookId: Int) {
        // There is no observeOn, so duplicateSubject emits on the thread where the error arrives.
        val disposable =
            bookShelfDataRepository.addToLibrary(bookId)
                .subscribeOn(Schedulers.io())
                .doOnError { error ->
                    if (ExceptionTransform.resolve(error).code == -3) {
                        // Only error code -3 is reported; every other error ends in the empty
                        // error handler.
                        duplicateSubject.onNext(true)
                    }
                }
                .subscribe({ }, { })

        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Builds the view model with the book repository from RepositoryProvider and the given books.
     * Asking it for any other class throws ClassCastException.
     */
    class BooksViewModelFactory(private val books: List<Book>) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(RecommendDialogViewModel::class.java)) {
                return RecommendDialogViewModel(
                    RepositoryProvider.createBookRepository(),
                    books
                ) as T
            }
            throw ClassCastException("not ActionTypeSixViewModel class")
        }
    }
}

/*
 * Loads one book's detail, chapter catalog, cached chapter ids, purchases and the user's library
 * data, and publishes each result on its own Rx subject for the screen to observe. The Behavior
 * subjects replay their latest value to late subscribers. statusSubject is a PublishSubject, so
 * load errors reach only observers subscribed when they occur. Construction starts the user, book
 * and cache loads at once. Purchases load only when requestSubscriptionIds is called. Every
 * subscription goes into one CompositeDisposable, which onCleared disposes.
 */
package app.framework.common.ui.bookdetail.index

import com.elritix.common.transform.ExceptionTransform
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.framework.common.injection.RepositoryProvider

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import resource.Resource
import resource.ResourceState

import app.model.Book
import app.model.Chapter
import app.model.ChapterPurchase
import app.model.User

import com.elritix.data.BookDataRepository
import repository.LibraryRepository

class CatalogViewModel(
    private val bookId: Int,
    private val userRepository: LibraryRepository,
    private val bookRepository: BookDataRepository
) : ViewModel() {
    private val disposables: CompositeDisposable = CompositeDisposable()
    val bookShelfRepository = RepositoryProvider.createBookShelfRepository()

    val bookSubject: BehaviorSubject<Book> = BehaviorSubject.create<Book>()
    val catalogSubject: BehaviorSubject<List<Chapter>> = BehaviorSubject.create<List<Chapter>>()
    val cachedChapterIdsSubject: BehaviorSubject<Set<String>> =
        BehaviorSubject.create<Set<String>>()
    val subscriptionIdsSubject: BehaviorSubject<ChapterPurchase> =
        BehaviorSubject.create<ChapterPurchase>()
    val userSubject: BehaviorSubject<User> = BehaviorSubject.create<User>()
    val statusSubject: PublishSubject<Resource<Boolean>> =
        PublishSubject.create<Resource<Boolean>>()
    init {
        // Errors from the library call are swallowed, so userSubject simply never emits.
        disposables.add(
            userRepository.getLibraryCount()
                .doOnNext { userSubject.onNext(it) }
                .doOnNext { }
                .subscribe({}, {}))
        loadBook(false)
        disposables.add(
            bookRepository.getCachedChapterIds(bookId)
                .doOnNext { cachedChapterIdsSubject.onNext(it) }
                .onErrorReturnItem(emptySet())
                .subscribe())
    }
    /**
     * The catalog is fetched only after the book arrives, because the refresh decision needs the
     * book's two update times.
     */
    fun loadBook(ensureLatest:Boolean) {
        disposables.add(
            bookRepository.getBookList(bookId,ensureLatest)
                .doOnSuccess { book ->
                    bookSubject.onNext(book)
                    // 书籍更新时间与最后章节更新时间不一致或要求最新数据时，刷新目录
                    val refresh= book.updateTime!=book.latestChapterUpdate||ensureLatest
                    // This nested subscription joins the same composite, so onCleared also cancels
                    // a catalog load that is still running.
                    disposables.add(
                        bookRepository.getBookChanges(bookId,refresh)
                            .doOnSuccess { catalogSubject.onNext(it) }
                            .doOnError { throwable->
                                statusSubject.onNext(Resource(ResourceState.Error(ExceptionTransform.resolve(throwable).code, ExceptionTransform.resolve(throwable).desc)))
                            }
                            .subscribe({}, {}))
                }
                .subscribe({}, { throwable->
                    statusSubject.onNext(Resource(ResourceState.Error(ExceptionTransform.resolve(throwable).code, ExceptionTransform.resolve(throwable).desc)))
                })
        )
    }
    /** Loads which chapters the user bought (and whether the whole book is), into subscriptionIdsSubject. */
    fun requestSubscriptionIds() {
        // Errors are ignored here, so subscriptionIdsSubject keeps its previous value, if it has
        // one.
        disposables.add(
            bookRepository.getSubscriptionChapterIds(bookId)
                .doOnSuccess { subscriptionIdsSubject.onNext(it) }
                .subscribe({}, {}))
    }

    override fun onCleared() {
        // After dispose, any subscription added later, such as a nested catalog load, is disposed
        // as soon as it is added.
        disposables.dispose()
    }
    class ViewModelFactory(private val bookId: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return with(modelClass) {
                when {
                    // The book repository is cast, so a provider returning another type fails with
                    // a ClassCastException when the model is created.
                    isAssignableFrom(CatalogViewModel::class.java) -> CatalogViewModel(
                        bookId,
                        RepositoryProvider.createUserRepository(),
                        RepositoryProvider.bookRepository() as BookDataRepository
                    )
                    else -> throw IllegalArgumentException("Unknown ViewModel class")
                }
            } as T
        }
    }

}

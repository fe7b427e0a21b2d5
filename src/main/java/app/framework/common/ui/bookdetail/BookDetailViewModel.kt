package app.framework.common.ui.bookdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.comment.model.Comment
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.library.EventCenter
import app.model.Book
import app.model.Message
import app.model.NewBookItem
import app.model.Pagination
import app.model.Recommend
import app.model.RewardTopThree
import app.model.SameAuthorBooks
import app.model.ShareInfo2
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.BookDataRepository
import com.elritix.data.BookShelfDataRepository
import com.elritix.data.ProfileDataRepository
import com.elritix.data.comment.CommentDataRepository
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import resource.Resource
import resource.ResourceState

/**
 * The book detail screen's model: the book, its shelf state, comments, recommendations, top fans
 * and extension, comment votes and deletes, and the share info. Written from what
 * BookDetailFragment and its handlers read; the screen's data arrives as Idle resources, as the
 * handlers expect.
 */
class BookDetailViewModel(
    var bookId: Int,
    val bookShelfRepository: BookShelfDataRepository,
    val bookRepository: BookDataRepository,
    val repository: CommentDataRepository,
    private val shareRepository: ProfileDataRepository
) : ViewModel() {

    val disposables = CompositeDisposable()
    // Requests for the book shown now; cleared when the page moves to another book.
    private val bookRequests = CompositeDisposable()

    // Behaviour subjects, so what arrives before the view subscribes is still shown.
    val bookDetail: BehaviorSubject<Book> = BehaviorSubject.create()
    val bookError: BehaviorSubject<Resource<*>> = BehaviorSubject.create()
    val bookFavorite: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val comments: BehaviorSubject<Pagination<Comment>> = BehaviorSubject.create()
    val recommend: BehaviorSubject<Recommend> = BehaviorSubject.create()
    // No endpoint of ApiService serves the author's other books, so nothing is emitted here.
    val otherBooks: BehaviorSubject<SameAuthorBooks> = BehaviorSubject.create()
    val rewardInfo: BehaviorSubject<RewardTopThree> = BehaviorSubject.create()
    val extension: BehaviorSubject<NewBookItem> = BehaviorSubject.create()

    /** True once the book went into the library; false when an add failed for another reason. */
    val addToLibrarySubject: PublishSubject<Boolean> = PublishSubject.create()
    /** True when an add failed because the library holds its maximum. */
    val libraryFull: PublishSubject<Boolean> = PublishSubject.create()
    val refreshSubject: PublishSubject<Boolean> = PublishSubject.create()
    val clickVoteSubject: PublishSubject<Pair<Int, Comment>> = PublishSubject.create()
    val clickVoteProofread: PublishSubject<Pair<Int, Comment>> get() = clickVoteSubject
    val voteResult: PublishSubject<Resource<Pair<Int, Comment>>> = PublishSubject.create()
    val shareInfo: PublishSubject<Resource<ShareInfo2>> = PublishSubject.create()
    val deleteMessage: PublishSubject<Resource<Triple<Int, Int, Message>>> = PublishSubject.create()
    val deleteResult: PublishSubject<Boolean> = PublishSubject.create()

    init {
        disposables.add(refreshSubject.subscribe { requestBookDetail() })
        requestBookDetail()
    }

    fun requestBookDetail() {
        bookError.onNext(Resource(ResourceState.Loading, null))
        bookRequests.add(
            bookShelfRepository.getBook(bookId, true)
                .subscribe({
                    bookDetail.onNext(it)
                    bookError.onNext(Resource(ResourceState.Idle, null))
                }, { bookError.onNext(errorOf(it)) })
        )
        requestFavorite()
        requestComments()
        requestRecommend()
        refreshReward()
        bookRequests.add(
            bookRepository.isNewBook2(bookId)
                .subscribe({ extension.onNext(it) }, {})
        )
    }

    /** Switches the page to another book (the top pager) and loads it. */
    fun loadBookDetail(id: String) {
        bookRequests.clear()
        bookId = id.toInt()
        requestBookDetail()
    }

    private fun requestFavorite() {
        bookRequests.add(
            bookShelfRepository.getBookShelfAll()
                .firstOrError()
                .map { shelf -> shelf.any { it.bookShelf.bookId == bookId } }
                .subscribe({ bookFavorite.onNext(it) }, {})
        )
    }

    private fun requestComments() {
        bookRequests.add(
            repository.getComments(bookId, 3, null, null)
                .subscribe({ comments.onNext(it) }, {})
        )
    }

    private fun requestRecommend() {
        bookRequests.add(
            RepositoryProvider.createRecommendRepository().getUserBadges(bookId, 8)
                .subscribeOn(Schedulers.io())
                .subscribe({ recommend.onNext(it) }, {})
        )
    }

    fun refreshReward() {
        bookRequests.add(
            bookRepository.rewardTopThree(bookId)
                .subscribeOn(Schedulers.io())
                .subscribe({ rewardInfo.onNext(it) }, {})
        )
    }

    /** After a log-in the shelf state and the user's own data on the page change. */
    fun refreshAfterLogin() {
        requestFavorite()
        requestComments()
        refreshReward()
    }

    fun requestShareInfo() {
        disposables.add(
            shareRepository.getShelfItems(1, bookId)
                .subscribeOn(Schedulers.io())
                .subscribe({ shareInfo.onNext(Resource(ResourceState.Idle, it)) },
                    { shareInfo.onNext(errorOf(it)) })
        )
    }

    fun addToLibrary(bookId: String) {
        disposables.add(
            bookShelfRepository.addToDefaultLibrary(bookId.toInt())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    bookFavorite.onNext(true)
                    addToLibrarySubject.onNext(true)
                }, { onAddShelfError(it) })
        )
    }

    fun removeFromLibrary(bookId: String) {
        disposables.add(
            Completable.fromAction { bookShelfRepository.deleteSingleBookShelf(bookId.toInt()) }
                // Removed on the device, then pushed, as a delete in the library is.
                .doOnComplete { EventCenter.notifyChanged() }
                .subscribeOn(Schedulers.io())
                .subscribe({ bookFavorite.onNext(false) }, {})
        )
    }

    fun removeFromBookShelf() {
        bookShelfRepository.deleteSingleBookShelf(bookId)
    }

    fun sendEventBus() {
        bookFavorite.onNext(false)
    }

    fun onAddShelfError(t: Throwable) {
        // Code -3 is the repository's ERROR_BOOKSHELF_FULL.
        if (t is ResolvedErrorException && t.code == -3) {
            libraryFull.onNext(true)
        } else {
            addToLibrarySubject.onNext(false)
        }
    }

    fun onAdShelfFinish() {
        requestFavorite()
    }

    /** Likes the comment at index (or takes the like back) and reports the changed copy. */
    fun vote(index: Int, comment: Comment) {
        val liked = !comment.isVoted
        disposables.add(
            repository.submitCommentLike(comment.commentId, liked)
                .map {
                    val changed = comment.copy(
                        voteNum = comment.voteNum + if (liked) 1 else -1,
                        isVote = if (liked) 1 else 0
                    )
                    Resource(ResourceState.Idle, index to changed)
                }
                .onErrorReturn { errorOf(it) }
                .subscribe(voteResult::onNext)
        )
    }

    private fun errorOf(t: Throwable): Resource<Nothing> {
        val resolved = ExceptionTransform.resolve(t)
        return Resource(ResourceState.Error(resolved.code, resolved.desc))
    }

    override fun onCleared() {
        disposables.clear()
        bookRequests.clear()
    }

    class Factory(private val bookId: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (!modelClass.isAssignableFrom(BookDetailViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            return BookDetailViewModel(
                bookId,
                RepositoryProvider.createBookShelfRepository(),
                RepositoryProvider.createBookRepository() as BookDataRepository,
                RepositoryProvider.createCommentRepository(),
                RepositoryProvider.createProfileRepository()
            ) as T
        }
    }
}

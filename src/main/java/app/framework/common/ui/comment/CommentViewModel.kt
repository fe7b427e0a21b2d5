package app.framework.common.ui.comment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.model.Book
import app.model.ComplaintChapter
import app.model.Message
import app.model.Pagination
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.BookReportDataRepository
import com.elritix.data.comment.CommentDataRepository
import app.comment.model.Comment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import com.elritix.data.BookShelfDataRepository
import resource.Resource
import resource.ResourceState
import java.util.concurrent.TimeUnit

/**
 * The comment list of one book: pages of comments in the chosen order, likes, reports and
 * deletes. Results reach the screen through the subjects; every request is held in disposables.
 */
class CommentViewModel(
    private val bookId: Int,
    val commentRepository: CommentDataRepository,
    private val reportRepository: BookReportDataRepository,
    private val shelfRepository: BookShelfDataRepository
) : ViewModel() {

    val disposables = CompositeDisposable()

    /** Paging offset of the next fetch; 0 is the first page, then each page's nextToken. */
    var currentPage = 0

    private var sortType = 0

    val bookSubject: BehaviorSubject<Book> = BehaviorSubject.create()
    val commentsSubject: BehaviorSubject<Resource<Pagination<Comment>>> = BehaviorSubject.create()
    val voteSubject: PublishSubject<Pair<Int, Comment>> = PublishSubject.create()
    val voteResultSubject: PublishSubject<Resource<Pair<Int, Comment>>> = PublishSubject.create()
    val loadStateSubject: PublishSubject<Resource<ComplaintChapter>> = PublishSubject.create()
    /** The report results, read by the screen under this name. */
    val reportResultSubject: PublishSubject<Resource<ComplaintChapter>> get() = loadStateSubject
    val replyStateSubject: PublishSubject<Resource<Triple<Int, Int, Message>>> = PublishSubject.create()

    init {
        disposables.add(shelfRepository.getBook(bookId, false).subscribe(BookUpdateConsumer(this)::invoke) { })
        // Repeated like taps on one row within 400 ms send one request.
        disposables.add(voteSubject.throttleFirst(400L, TimeUnit.MILLISECONDS).subscribe(VoteClickHandler(this)::invoke))
        loadComments(true)
    }

    /** Loads the next page (or the first, when [refresh]) in the given order. */
    fun loadComments(refresh: Boolean, sortType: Int = this.sortType) {
        this.sortType = sortType
        if (refresh) currentPage = 0
        if (currentPage == 0) commentsSubject.onNext(Resource(ResourceState.Loading))
        disposables.add(
            commentRepository.getNewComments(bookId, 1, currentPage, null, null, sortType)
                .map(CommentPageMapper(this)::invoke)
                .onErrorReturn {
                    Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc))
                }
                .subscribe(CommentPageConsumer(this)::invoke)
        )
    }

    fun resetAndReload(sortType: Int) {
        loadComments(true, sortType)
    }

    fun reportComment(commentId: Int, issue: Int) {
        disposables.add(
            reportRepository.reportComment(commentId, issue)
                .map(ReportCommentMapper::invoke)
                .onErrorReturn {
                    Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc))
                }
                .subscribe(ReportCommentConsumer(this)::invoke)
        )
    }

    /** Deletes a comment; the result carries the row position and the comment id. */
    fun deleteComment(position: Int, commentId: Int) {
        disposables.add(
            commentRepository.deleteComment(commentId)
                .map(DeleteCommentMapper(position, commentId)::invoke)
                .onErrorReturn {
                    Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc))
                }
                .subscribe(DeleteCommentConsumer(this)::invoke)
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    class CommentViewModelFactory(private val bookId: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (!modelClass.isAssignableFrom(CommentViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            return CommentViewModel(
                bookId,
                RepositoryProvider.createCommentRepository(),
                RepositoryProvider.createBookReportRepository(),
                RepositoryProvider.createBookShelfRepository() as BookShelfDataRepository
            ) as T
        }
    }
}

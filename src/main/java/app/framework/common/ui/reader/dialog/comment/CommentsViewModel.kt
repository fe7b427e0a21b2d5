/*
 * Backs a reader comments dialog by loading comment pages, toggling votes, and reporting or
 * deleting comments. Every outcome is published as a Resource on Rx subjects that the screen
 * observes. Construction starts the first page load and subscribes to vote clicks. Each later
 * getAllComments call passes totalCount as the offset. Report and delete replies pass through
 * small mapper and subscriber classes into reportSubject and deleteSubject, and every subscription
 * goes into disposables, which onCleared clears.
 */
package app.framework.common.ui.reader.dialog.comment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.comment.model.Comment
import app.framework.common.injection.RepositoryProvider
import app.model.ComplaintChapter
import app.model.Message
import app.model.Pagination
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.BookReportDataRepository
import com.elritix.data.comment.CommentDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import resource.Resource
import resource.ResourceState

class CommentsViewModel(
    private val requestCommentModel: RequestCommentModel,
    private val commentRepository: CommentDataRepository,
    private val sessionManager: BookReportDataRepository
) : ViewModel() {

    /**
     * Offset of the next page, taken from the last reply's nextToken; 0 means the first page,
     * which gets a Loading state and a 400 ms delay.
     */
    var totalCount: Int = 0

    val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * A BehaviorSubject, so an observer subscribing after a load still receives the latest page or
     * state.
     */
    val commentsSubject: BehaviorSubject<Resource<Pagination<Comment>>> =
        BehaviorSubject.create()
    /**
     * Input from the screen: throttleFirst in init drops further clicks for 400 ms after one
     * passes, and the pair is re-emitted on voteResultSubject.
     */
    val voteSubject: PublishSubject<Pair<Int, Comment>> = PublishSubject.create()
    val voteResultSubject: PublishSubject<Resource<Pair<Int, Comment>>> = PublishSubject.create()
    val reportSubject: BehaviorSubject<Resource<ComplaintChapter>> =
        BehaviorSubject.create()
    val deleteSubject: PublishSubject<Resource<Triple<Int, Int, Message>>> =
        PublishSubject.create()

    init {
        // The fields above must stay declared before this block, since Kotlin runs initializers in
        // order and getAllComments uses them.
        getAllComments()
        // Vote clicks toggle the vote and update the local counters once the request succeeds
        disposables.add(
            voteSubject.throttleFirst(400L, TimeUnit.MILLISECONDS).subscribe { pair: Pair<Int, Comment> ->
                pair.second.let { comment ->
                    val disp = commentRepository
                        .submitCommentLike(comment.commentId, !comment.isVoted)
                        .subscribe({
                            // Decided from the state before the request: with isVoted false and
                            // voteNum 5, the request sends true and success sets isVote 1 and
                            // voteNum 6.
                            if (comment.isVoted) {
                                comment.isVote = 0
                                comment.voteNum--
                            } else {
                                comment.isVote = 1
                                comment.voteNum++
                            }
                            voteResultSubject.onNext(Resource(pair))
                        }, {
                            // On failure the unchanged pair is emitted first, then the Error
                            // state.
                            voteResultSubject.onNext(Resource(pair))
                            val code = ExceptionTransform.resolve(it).code
                            val desc = ExceptionTransform.resolve(it).desc
                            voteResultSubject.onNext(
                                Resource(ResourceState.Error(code, desc))
                            )
                        })
                    // Tracked so onCleared disposes any vote request still in flight.
                    disposables.add(disp)
                }
            }
        )
    }

    fun getAllComments() {
        // Later pages keep the current state until their result arrives.
        if (totalCount == 0) {
            commentsSubject.onNext(Resource(ResourceState.Loading))
        }
        // Set by onErrorReturn and read by the subscriber; each call has its own flag.
        var failed = false
        val observable = commentRepository.getNewComments(
            requestCommentModel.bookId,
            requestCommentModel.type,
            totalCount,
            requestCommentModel.chapterId,
            requestCommentModel.indexOfParagraph,
            1
        ).map { requestPages: Pagination<Comment> ->
            if (requestPages.total == 0) {
                // A total of 0 yields Success with no page, so totalCount falls back to 0.
                Resource<Pagination<Comment>>(ResourceState.Success)
            } else {
                val nextToken = requestPages.nextToken
                // Example: token -1, totalCount 20 and no data give Empty, while the same reply on
                // the first page (totalCount 0) passes on as data.
                if (nextToken != null && nextToken.toInt() < 0 && totalCount != 0 && requestPages.data.isEmpty()) {
                    Resource<Pagination<Comment>>(ResourceState.Empty)
                } else {
                    Resource(requestPages)
                }
            }
        }.onErrorReturn {
            failed = true
            Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc))
        }.delay(if (totalCount == 0) 400L else 0L, TimeUnit.MILLISECONDS)
        disposables.add(
            observable.subscribe { it: Resource<Pagination<Comment>> ->
                commentsSubject.onNext(it)
                // A missing or non-numeric token resets the offset to 0. Success and Empty carry
                // no data, so the next call starts over at the first page with Loading. Example:
                // nextToken "20" makes the next fetch start at 20. An error keeps the current offset.
                if (!failed) {
                    totalCount = it.data?.nextToken?.toIntOrNull() ?: 0
                }
            }
        )
    }

    fun reportComment(commentId: Int, issue: Int) {
        disposables.add(
            sessionManager.reportComment(commentId, issue)
                .map(ReportCommentMapper::invoke)
                .onErrorReturn {
                    Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc))
                }
                .subscribe(ReportCommentSubscriber(this)::invoke)
        )
    }

    /** Deletes a comment; the result carries the row position and the comment id. */
    fun deleteComment(position: Int, commentId: Int) {
        // DeleteCommentMapper captures position and commentId now, so the reply can be matched to
        // its row.
        disposables.add(
            commentRepository.deleteComment(commentId)
                .map(DeleteCommentMapper(position, commentId)::invoke)
                .onErrorReturn {
                    Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc))
                }
                .subscribe(DeleteCommentSubscriber(this)::invoke)
        )
    }

    override fun onCleared() {
        // clear() disposes every tracked request and leaves the container open to new adds.
        disposables.clear()
    }

    class Factory(private val requestCommentModel: RequestCommentModel) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Passes when CommentsViewModel can be assigned to the requested class, so the cast to
            // T holds; other classes throw.
            if (modelClass.isAssignableFrom(CommentsViewModel::class.java)) {
                return CommentsViewModel(
                    requestCommentModel,
                    RepositoryProvider.createCommentRepository(),
                    RepositoryProvider.createBookReportRepository()
                )
                        as T
            }
            throw ClassCastException("not CommentsViewModel")
        }
    }

}

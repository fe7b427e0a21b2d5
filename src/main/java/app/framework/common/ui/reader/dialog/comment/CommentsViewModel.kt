package app.framework.common.ui.reader.dialog.comment

import androidx.appcompat.widget.n_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.t_2
import app.api.RemoteService
import app.framework.common.IndexedAdapter
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.activitycenter.ConsumerFunctionPredicateAdapter
import app.framework.common.ui.login.KindedConsumer
import app.framework.common.ui.payment.PaymentDispatcher
import app.framework.common.ui.profile.nickname.SwitchedCallbackConsumer
import app.framework.common.ui.ranking.DelegatingConsumer
import app.model.ComplaintChapter
import app.model.Message
import app.model.Pagination
import entity.Comment
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import repository.RankingRepository
import resource.Resource
import resource.ResourceState

/**
 * Loads paged comments for one paragraph and sends vote requests. Results reach observers through
 * the subjects below, and every subscription is held in disposables.
 */
class CommentsViewModel(
    private val requestCommentModel: RequestCommentModel,
    private val commentRepository: RemoteService,
    private val sessionManager: RankingRepository
) : ViewModel() {

    /**
     * Paging offset sent with each fetch. 0 means the first page comes next. It is reset from each
     * response's nextToken.
     */
    private var totalCount: Int = 0

    val disposables: io.reactivex.disposables.a_2 = io.reactivex.disposables.a_2()
    val commentsSubject: io.reactivex.subjects.a_2<Resource<Pagination<Comment>>> =
        io.reactivex.subjects.a_2()
    val voteSubject: PublishSubject<Pair<Int, Comment>> = PublishSubject.create()
    val voteResultSubject: PublishSubject<Resource<Pair<Int, Comment>>> = PublishSubject.create()
    val reportSubject: io.reactivex.subjects.a_2<Resource<ComplaintChapter>> =
        io.reactivex.subjects.a_2()
    val deleteSubject: PublishSubject<Resource<Triple<Int, Int, Message>>> =
        PublishSubject.create()

    init {
        // The first page is requested as soon as the ViewModel is created.
        getAllComments()
        // Vote clicks toggle the vote and update the local counters once the request succeeds
        disposables.b(
            io.reactivex.internal.operators.observable.e_2(
                io.reactivex.internal.operators.observable.n_2(voteSubject)
                    .l(400L, TimeUnit.MILLISECONDS),
                ConsumerFunctionPredicateAdapter({ pair: Pair<Int, Comment> ->
                    pair.second.let { comment ->
                        val disp = commentRepository
                            .fetchFlag(comment.id, !comment.isVoted())
                            .g(
                                KindedConsumer({
                                    // Clears the in-flight flag whether or not the vote counters
                                    // change.
                                    comment.voting = false
                                    // The request asked for the opposite of the pre-request state,
                                    // so the counters flip from that same state. A voted comment
                                    // goes to status 0 and loses one vote; otherwise it goes to 1
                                    // and gains one.
                                    if (comment.isVoted()) {
                                        comment.voteStatus = 0
                                        comment.voteNum--
                                    } else {
                                        comment.voteStatus = 1
                                        comment.voteNum++
                                    }
                                    voteResultSubject.onNext(Resource(pair))
                                }, 17)
                            )
                            .f(
                                DelegatingConsumer({
                                    comment.voting = false
                                    // The unchanged pair is emitted first so observers can restore
                                    // the row, then the error follows as a separate emission.
                                    voteResultSubject.onNext(Resource(pair))
                                    val code = t_2.b(it, "it", it)
                                    val desc = n_2.f(it, "desc")
                                    voteResultSubject.onNext(
                                        Resource(ResourceState.Error(code, desc))
                                    )
                                }, 8)
                            )
                            .r()
                        // Each vote request is tracked here, so clearing disposables also cancels
                        // requests still in flight.
                        disposables.b(disp)
                    }
                }, 26),
                Functions.d,
                Functions.c
            ).h()
        )
    }

    fun getAllComments() {
        // Only the first page emits Loading; later page loads go straight to their result.
        if (totalCount == 0) {
            commentsSubject.onNext(Resource(ResourceState.Loading))
        }
        val observable = io.reactivex.internal.operators.single.j_2(
            io.reactivex.internal.operators.single.i_2(
                commentRepository.fetchSummary(
                    requestCommentModel.bookId,
                    requestCommentModel.type,
                    totalCount,
                    requestCommentModel.chapterId,
                    requestCommentModel.indexOfParagraph,
                    1
                ),
                IndexedAdapter({ requestPages: Pagination<Comment> ->
                    if (requestPages.total == 0) {
                        // No comments at all: a success with no data, so the offset below falls
                        // back to 0.
                        Resource(ResourceState.Success)
                    } else {
                        val nextToken = requestPages.nextToken
                        // A negative nextToken on a later page with no rows marks the end of the
                        // list.
                        if (nextToken != null && nextToken.toInt() < 0 && totalCount != 0 && requestPages.data.isEmpty()) {
                            Resource(ResourceState.Empty)
                        } else {
                            Resource(requestPages)
                        }
                    }
                }, 2)
            ),
            PaymentDispatcher.ERROR_RESULT_MAPPER_1,
            null
        ).e(if (totalCount == 0) 400L else 0L)
        disposables.b(
            io.reactivex.internal.operators.single.d_2(
                observable,
                SwitchedCallbackConsumer({ it: Resource<Pagination<Comment>> ->
                    commentsSubject.onNext(it)
                    // A missing or non-numeric token resets the offset to 0. Success and Empty
                    // carry no data, so the next call starts over at the first page with Loading.
                    // Example: nextToken "20" makes the next fetch start at 20.
                    totalCount = it.data?.nextToken?.toIntOrNull() ?: 0
                }, 1)
            ).r()
        )
    }

    class Factory(private val requestCommentModel: RequestCommentModel) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only CommentsViewModel or one of its supertypes can be created; any other class
            // throws.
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

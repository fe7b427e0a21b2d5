/*
 * Publishes a comment page result to commentsSubject, then stores the next page number from
 * nextToken, or 0 when there is no data or no token.
 */
package app.framework.common.ui.comment

import app.model.Pagination
import app.comment.model.Comment
import resource.Resource

class CommentPageConsumer(private val viewModel: CommentViewModel) :
    Function1<Resource<Pagination<Comment>>, kotlin.Unit> {

    override fun invoke(result: Resource<Pagination<Comment>>) {
        viewModel.commentsSubject.onNext(result)
        // toInt throws on a non-numeric token. Subscribers notified above still see the previous
        // currentPage.
        viewModel.currentPage = result.data?.nextToken?.toInt() ?: 0
    }
}

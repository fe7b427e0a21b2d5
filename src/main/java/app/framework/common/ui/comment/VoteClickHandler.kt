/*
 * Toggles the like on a comment when its like control is clicked. It asks the repository to set
 * the opposite of isVoted. On success it flips isVote, moves voteNum by one and emits the same
 * pair, so the row at the pair's first value can redraw. On failure it emits the pair unchanged,
 * then an Error resource. Both paths clear selected first.
 */
package app.framework.common.ui.comment

import com.elritix.common.transform.ExceptionTransform

import app.comment.model.Comment
import resource.Resource
import resource.ResourceState

class VoteClickHandler(
    private val viewModel: CommentViewModel
) : Function1<Pair<Int, Comment>, kotlin.Unit> {
    override fun invoke(comment: Pair<Int, Comment>) {
        val replyId = comment.second.commentId
        // The comment object is changed in place inside the callbacks, so the adapter item holding
        // it sees the new values.
        val disposable = viewModel.commentRepository.submitCommentLike(replyId, !comment.second.isVoted)
            .doOnSuccess {
                comment.second.selected = false
                // The branch follows isVoted as read after the call succeeds. For example, a voted
                // comment with voteNum 5 gets isVote 0 and voteNum 4.
                if (comment.second.isVoted) {
                    comment.second.isVote = 0
                    comment.second.voteNum = --comment.second.voteNum
                } else {
                    comment.second.isVote = 1
                    comment.second.voteNum = ++comment.second.voteNum
                }
                viewModel.voteResultSubject.onNext(Resource(comment))
            }
            .doOnError {
                comment.second.selected = false
                // The comment is emitted before the error so its row can redraw with selected
                // cleared, even though the vote did not change.
                viewModel.voteResultSubject.onNext(Resource(comment))
                viewModel.voteResultSubject.onNext(
                    Resource(ResourceState.Error(
                        code = ExceptionTransform.resolve(it).code,
                        message = ExceptionTransform.resolve(it).desc
                    ))
                )
            }
            .subscribe({ }, { })
        // Added to the view model's disposables so the request is disposed when those are cleared.
        viewModel.disposables.add(disposable)
    }

}

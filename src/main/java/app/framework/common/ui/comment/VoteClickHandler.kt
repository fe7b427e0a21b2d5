package app.framework.common.ui.comment

import com.elritix.common.transform.ExceptionTransform

import data.Comment
import resource.Resource
import resource.ResourceState

class VoteClickHandler(
    private val viewModel: CommentViewModel
) : Function1<Pair<Int, Comment>, kotlin.Unit> {
    override fun invoke(comment: Pair<Int, Comment>) {
        val replyId = comment.second.id
        // Asks for the opposite of the current like state.
        val disposable = viewModel.commentRepository.submitCommentLike(replyId, !comment.second.isLiked)
            .doOnSuccess {
                comment.second.highlighted = false
                // The local count and state change only after the server call succeeds. For
                // example, liked with 5 becomes unliked with 4.
                if (comment.second.isLiked) {
                    comment.second.likeState = 0
                    comment.second.likeNum = --comment.second.likeNum
                } else {
                    comment.second.likeState = 1
                    comment.second.likeNum = ++comment.second.likeNum
                }
                viewModel.voteResultSubject.onNext(Resource(comment))
            }
            .doOnError {
                // On failure the unchanged comment is re-sent so its row drops the highlight. The
                // error follows after it.
                comment.second.highlighted = false
                viewModel.voteResultSubject.onNext(Resource(comment))
                viewModel.voteResultSubject.onNext(
                    Resource(ResourceState.Error(
                        code = ExceptionTransform.resolve(it).code,
                        message = ExceptionTransform.resolve(it).desc
                    ))
                )
            }
            .subscribe()
        viewModel.disposables.add(disposable)
    }

}

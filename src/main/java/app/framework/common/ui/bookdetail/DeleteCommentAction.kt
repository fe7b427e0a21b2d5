package app.framework.common.ui.bookdetail

import comments.Comment
import resource.Resource

class DeleteCommentAction(private val fragment: BookDetailFragment, private val position: Int, private val comment: Comment) : Function0<Unit> {

    override fun invoke() {
        val model = fragment.bookDetailViewModel
        val commentId = comment.id
        // Deletes the comment and publishes the outcome together with its list position
        val disposable = model.repository.deleteComment(commentId)
            .map { Resource.success(Triple(position, commentId, it)) }
            .onErrorReturn { Resource.error(it) }
            .doOnSuccess { model.deleteMessage.onNext(it) }
            .subscribe()
        model.disposables.add(disposable)
    }
}

/*
 * Deletes one comment through the detail view model's repository when invoked, and pushes a
 * Resource onto the model's deleteMessage subject whether the call succeeds or fails; the
 * subscription is kept in the model's disposables.
 */
package app.framework.common.ui.bookdetail

import app.comment.model.Comment
import com.elritix.common.transform.ExceptionTransform
import resource.Resource
import resource.ResourceState

class DeleteCommentAction(private val fragment: BookDetailFragment, private val position: Int, private val comment: Comment) : Function0<Unit> {

    override fun invoke() {
        val model = fragment.bookDetailViewModel
        val commentId = comment.commentId
        // Deletes the comment and publishes the outcome together with its list position
        val disposable = model.repository.deleteComment(commentId)
            .map { Resource(ResourceState.Idle, Triple(position, commentId, it)) }
            .onErrorReturn { Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc)) }
            .doOnSuccess { model.deleteMessage.onNext(it) }
            .subscribe()
        model.disposables.add(disposable)
    }
}

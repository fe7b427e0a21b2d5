/*
 * Pushes each delete outcome, with its row position and comment id, into the view model's
 * replyStateSubject.
 */
package app.framework.common.ui.comment

import app.model.Message
import resource.Resource

class DeleteCommentConsumer(private val viewModel:CommentViewModel
): Function1<Resource<Triple<Int, Int, Message>>, kotlin.Unit> {
    override fun invoke(replyStateData: Resource<Triple<Int, Int, Message>>) {
        viewModel.replyStateSubject.onNext(replyStateData)
    }
}

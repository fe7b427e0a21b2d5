/*
 * Forwards each delete result, success or converted error, into the view model's deleteSubject for
 * the screen to observe.
 */
package app.framework.common.ui.reader.dialog.comment

import app.model.Message
import resource.Resource

internal class DeleteCommentSubscriber(private val commentsViewModel: CommentsViewModel) :
    kotlin.jvm.functions.Function1<Resource<Triple<Int, Int, Message>>, Unit> {
    override fun invoke(comment: Resource<Triple<Int, Int, Message>>) {
        commentsViewModel.deleteSubject.onNext(comment)
    }
}

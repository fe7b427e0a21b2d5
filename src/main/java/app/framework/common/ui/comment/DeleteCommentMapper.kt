/*
 * Attaches the row position and comment id captured at construction to the server message, so
 * whoever receives the Triple knows which item was deleted.
 */
package app.framework.common.ui.comment

import app.model.Message
import resource.Resource

class DeleteCommentMapper(private val position: Int,
                          private val commentId: Int
): Function1<Message, Resource<Triple<Int, Int, Message>>> {
    override fun invoke(message: Message): Resource<Triple<Int, Int, Message>> {
        return Resource(Triple(position, commentId, message))
    }
}

/*
 * Wraps a delete reply in a Resource, pairing it with the list position and comment id captured at
 * construction.
 */
package app.framework.common.ui.reader.dialog.comment

import app.model.Message
import resource.Resource

internal class DeleteCommentMapper(private val position: Int, private val commentId: Int) :
    kotlin.jvm.functions.Function1<Message, Resource<Triple<Int, Int, Message>>> {
    override fun invoke(message: Message): Resource<Triple<Int, Int, Message>> {
        return Resource(Triple(position, commentId, message))
    }
}

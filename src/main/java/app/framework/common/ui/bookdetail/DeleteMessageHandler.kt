/*
 * Reacts to the result of deleting a comment. On success it removes that comment from the detail
 * list, and on failure it shows a short error toast; Loading and other states are ignored.
 */
package app.framework.common.ui.bookdetail

import app.util.ErrorMessages
import android.widget.Toast
import app.model.Message
import resource.Resource
import resource.ResourceState


class DeleteMessageHandler(private val fragment: BookDetailFragment) : Function1<Resource<Triple<Int, Int, Message>>, Unit> {

    override fun invoke(resource: Resource<Triple<Int, Int, Message>>) {
        val state = resource.state
        val data = resource.data
        when {
            state is ResourceState.Idle -> {
                // The first Triple element is the list position set by DeleteCommentAction; a
                // success with null data removes nothing.
                data?.let {
                    fragment.controller.removeCommentAt(it.first)
                }
            }
            state is ResourceState.Error -> {
                val message = ErrorMessages.of(fragment.requireContext(), state.code, state.message)
                Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

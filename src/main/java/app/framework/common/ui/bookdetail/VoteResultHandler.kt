/*
 * Applies a comment vote result. On success it swaps the voted comment into totalComments and
 * re-renders the whole list; on failure it shows an error toast.
 */
package app.framework.common.ui.bookdetail

import app.util.ErrorMessages
import android.widget.Toast
import app.comment.model.Comment
import resource.Resource
import resource.ResourceState


class VoteResultHandler(private val fragment: BookDetailFragment) : Function1<Resource<Pair<Int, Comment>>, Unit> {

    override fun invoke(t: Resource<Pair<Int, Comment>>) {
        val state = t.state
        val data = t.data
        when {
            state is ResourceState.Idle -> {
                if (data != null) {
                    // The position must be a valid index into totalComments. For example, position
                    // 3 replaces the fourth comment with a copy of the returned one.
                    fragment.totalComments[data.first] = data.second.copy()
                    fragment.controller.setComments(fragment.totalComments, fragment.totalComments.size)
                }
            }
            state is ResourceState.Error -> {
                val message = ErrorMessages.of(fragment.requireContext(), state.code, state.message)
                Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

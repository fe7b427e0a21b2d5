/*
 * Shows the result of reporting a comment. Success toasts the desc text of the returned
 * ComplaintChapter, failure toasts the message built from the error code and text, and Loading
 * shows nothing.
 */
package app.framework.common.ui.bookdetail

import app.util.ErrorMessages
import android.widget.Toast
import app.model.ComplaintChapter
import resource.Resource
import resource.ResourceState


class ReportCommentResultHandler(private val fragment: BookDetailFragment) : Function1<Resource<ComplaintChapter>, Unit> {

    override fun invoke(t: Resource<ComplaintChapter>) {
        val state = t.state
        when {
            state is ResourceState.Idle -> {
                val context = fragment.requireContext()
                val chapter = t.data
                // chapter?.desc passes null text when no data came back; no check skips the toast.
                Toast.makeText(context, chapter?.desc, Toast.LENGTH_SHORT).show()
            }
            state is ResourceState.Error -> {
                val message = ErrorMessages.of(fragment.requireContext(), state.code, state.message)
                Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/*
 * Shows the result of a report request. Success toasts the desc text of the returned Message,
 * failure toasts the message built from the error code and text, and Loading shows nothing.
 */
package app.framework.common.ui.bookdetail

import app.util.ErrorMessages
import android.widget.Toast
import app.model.Message
import resource.Resource
import resource.ResourceState


class ReportResultHandler(private val fragment: BookDetailFragment) : Function1<Resource<Message>, Unit> {

    override fun invoke(t: Resource<Message>) {
        val state = t.state
        when {
            state is ResourceState.Idle -> {
                val context = fragment.requireContext()
                val message = t.data
                // message?.desc passes null text when no data came back; no check skips the toast.
                Toast.makeText(context, message?.desc, Toast.LENGTH_SHORT).show()
            }
            state is ResourceState.Error -> {
                val message = ErrorMessages.of(fragment.requireContext(), state.code, state.message)
                Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

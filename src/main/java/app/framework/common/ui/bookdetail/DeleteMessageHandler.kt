package app.framework.common.ui.bookdetail

import app.model.Message
import resource.Resource
import resource.ResourceState

import com.facebook.appevents.j_2
import com.google.android.play.core.assetpacks.v0_2

/**
 * Applies the result of a comment deletion to the book detail list.
 */
class DeleteMessageHandler(private val fragment: BookDetailFragment) : Function1<Resource<Triple<Int, Int, Message>>, Unit> {

    override fun invoke(resource: Resource<Triple<Int, Int, Message>>) {
        val state = resource.state
        val data = resource.data
        when {
            state is ResourceState.Idle -> {
                // The first Triple value is the list position; a null payload leaves the list
                // unchanged.
                data?.let {
                    fragment.controller.removeCommentAt(it.first)
                }
            }
            state is ResourceState.Error -> {
                val message = v0_2.C(fragment.requireContext(), state.code, state.message)
                j_2.D(fragment.context, message)
            }
        }
    }
}

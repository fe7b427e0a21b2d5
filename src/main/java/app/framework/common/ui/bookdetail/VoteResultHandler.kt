package app.framework.common.ui.bookdetail

import comments.Comment
import resource.Resource
import resource.ResourceState

import com.facebook.appevents.j_2
import com.google.android.play.core.assetpacks.v0_2

class VoteResultHandler(private val fragment: BookDetailFragment) : Function1<Resource<Pair<Int, Comment>>, Unit> {

    override fun invoke(t: Resource<Pair<Int, Comment>>) {
        val state = t.state
        val data = t.data
        when {
            state is ResourceState.Idle -> {
                if (data != null) {
                    // data.first indexes totalComments and must be in range, or this assignment
                    // throws.
                    fragment.totalComments[data.first] = Comment.copyOf(data.second)
                    // The whole list is passed back with its current size, not only the changed
                    // entry.
                    fragment.controller.setComments(fragment.totalComments, fragment.totalComments.size)
                }
            }
            state is ResourceState.Error -> {
                val message = v0_2.C(fragment.requireContext(), state.code, state.message)
                j_2.D(fragment.context, message)
            }
        }
    }
}

package app.framework.common.ui.bookdetail

import app.model.Message
import resource.Resource
import resource.ResourceState

import com.facebook.appevents.j_2
import com.google.android.play.core.assetpacks.v0_2

class ReportResultHandler(private val fragment: BookDetailFragment) : Function1<Resource<Message>, Unit> {

    /**
     * Only Idle and Error are handled; Loading and other states do nothing.
     */
    override fun invoke(t: Resource<Message>) {
        val state = t.state
        when {
            state is ResourceState.Idle -> {
                val context = fragment.requireContext()
                val message = t.data
                // desc is passed even when data is null, so j_2.D can receive null.
                j_2.D(context, message?.desc)
            }
            state is ResourceState.Error -> {
                val message = v0_2.C(fragment.requireContext(), state.code, state.message)
                j_2.D(fragment.context, message)
            }
        }
    }
}

package app.framework.common.ui.library

import com.facebook.appevents.j_2
import com.ficcaopop.com.R
import event.EventCenter

internal class EnsureSubscribeDeleteResult(
    private val fragment: LibraryFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            j_2.D(fragment.requireContext(), fragment.getString(R.string.delete_successful))
        }
        // Selections in both adapters are cleared whether or not the delete succeeded; only
        // success shows a message.
        fragment.mAdapter.clearSelection()
        fragment.mFolderBooksAdapter.clearSelection()
        EventCenter.notifyChanged()
    }
}

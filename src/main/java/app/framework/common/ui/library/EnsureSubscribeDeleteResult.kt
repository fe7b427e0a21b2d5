/*
 * Handles the result of a library delete. A short toast appears only on success. In every case,
 * both adapters then clear their selections and EventCenter is notified.
 */
package app.framework.common.ui.library

import android.widget.Toast
import com.ficcaopop.com.R

internal class EnsureSubscribeDeleteResult(
    private val fragment: LibraryFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.delete_successful), Toast.LENGTH_SHORT).show()
        }
        fragment.mAdapter.clearSelection()
        fragment.mFolderBooksAdapter.clearSelection()
        EventCenter.notifyChanged()
    }
}

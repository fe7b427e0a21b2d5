/*
 * When the reader's dialog is cancelled, closes the activity if the fragment has no content.
 * Otherwise it asks the activity to handle back as an exit and turns off the loading state.
 */
package app.framework.common.ui.reader

import android.content.DialogInterface
import app.framework.common.BaseActivity

class ReaderCancelListener(private val fragment: ReaderFragment) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        fragment.apply {
            if (!hasContent()) {
                // The ?. skips finish when the fragment has no activity, whereas requireActivity
                // in the other branch throws in that case.
                activity?.finish()
            } else {
                (requireActivity() as BaseActivity).tryConsumeBack(forExit = true)
                setLoading(false)
            }
        }
    }
}

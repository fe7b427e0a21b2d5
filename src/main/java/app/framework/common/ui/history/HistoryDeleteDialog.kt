/*
 * Asks the user to confirm deleting the selected history, with a box to also remove downloads. It
 * reports only the box state to its listener, then closes, and sizes itself to most of the screen
 * width.
 */
package app.framework.common.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.framework.common.ViewBindingFragment
import app.ui.binding.LibraryDeleteDialogBinding
import com.ficcaopop.com.R

class HistoryDeleteDialog : ViewBindingFragment<LibraryDeleteDialogBinding>() {

    /**
     * Must be set before show; without it the dialog closes as soon as its view exists.
     */
    var listener: DeleteConfirmListener? = null

    var message: String? = ""

    /**
     * The message is stored first so that onViewCreated can put it in the hint, and the dialog
     * always uses the same tag.
     */
    override fun show(manager: FragmentManager, message: String?) {
        this.message = message
        super.show(manager, "history_delete_dialog")
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LibraryDeleteDialogBinding {
        return LibraryDeleteDialogBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        val displayMetrics = requireContext().resources.displayMetrics
        // On a screen 1080 px wide this gives 896 px, as 896.4 is cut down; the height follows the
        // content.
        val width = (displayMetrics.widthPixels * 0.83).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system recreates has no listener, nor the list's selection, to delete with:
        // it closes.
        if (listener == null) return dismiss()
        // A tap anywhere in the group row toggles the box, not just a tap on the box itself.
        mBinding.checkBoxGroup.setOnClickListener {
            mBinding.checkBox.isChecked = !mBinding.checkBox.isChecked
        }
        mBinding.cancelButton.setOnClickListener {
            dismiss()
        }
        mBinding.deleteButton.setOnClickListener {
            // The listener gets the box state before the dialog closes; cancel closes without
            // calling it.
            listener?.onConfirm(mBinding.checkBox.isChecked)
            dismiss()
        }
        mBinding.deleteHint.text = message
        // Here the history goes in any case (RemoveHistoryAction): the box adds only the downloads.
        mBinding.checkBox.setText(R.string.history_delete_dialog_downloads)
    }

    override fun setupViews() {}

    fun interface DeleteConfirmListener {
        fun onConfirm(removeAll: Boolean)
    }

    @Suppress("MagicNumber")
    companion object {
        const val DEFAULT_VALUE = 0
    }

}

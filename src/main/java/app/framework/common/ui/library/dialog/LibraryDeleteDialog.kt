/*
 * Shows a delete confirmation whose hint is the message handed to show, and reports the user's
 * choice through onDelete. The caller sets onDelete and calls show; onViewCreated wires the
 * buttons, and onResume sizes the window.
 */
package app.framework.common.ui.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.framework.common.ViewBindingFragment
import app.ui.binding.LibraryDeleteDialogBinding
import com.ficcaopop.com.R

class LibraryDeleteDialog : ViewBindingFragment<LibraryDeleteDialogBinding>() {

    companion object

    /**
     * Stored by show and copied into deleteHint in onViewCreated, so it must be set before the
     * view is created.
     */
    var message: String? = ""

    /**
     * Gets whether the checkbox was ticked; the default does nothing, so an unset callback just
     * dismisses.
     */
    var onDelete: ((deleteCloudCache: Boolean) -> Unit) = { }

    /**
     * The tag parameter carries the message instead; the fragment is always added under a fixed
     * tag.
     */
    override fun show(manager: FragmentManager, message: String?) {
        this.message = message
        super.show(manager, "welfare_dialog")
    }

    override fun setupViews() {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LibraryDeleteDialogBinding {
        return LibraryDeleteDialogBinding.bind(inflater.inflate(R.layout.dialog_library_delete, container, false))
    }

    override fun onResume() {
        super.onResume()
        val metrics = requireContext().resources.displayMetrics
        // Width is 83% of the screen, e.g. 1080 px gives 896 px; height wraps the content.
        dialog?.window?.setLayout((metrics.widthPixels * 0.83).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap anywhere on the group row toggles the checkbox.
        mBinding.checkBoxGroup.setOnClickListener {
            mBinding.checkBox.isChecked = !mBinding.checkBox.isChecked
        }
        mBinding.cancelButton.setOnClickListener {
            dismiss()
        }
        mBinding.deleteButton.setOnClickListener {
            // Runs before dismiss, with the checkbox state at the moment of the tap.
            onDelete(mBinding.checkBox.isChecked)
            dismiss()
        }
        mBinding.deleteHint.text = message
    }
}

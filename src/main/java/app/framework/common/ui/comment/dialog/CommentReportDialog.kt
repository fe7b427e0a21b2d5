/*
 * Shows a non-cancelable report dialog where the user picks one issue type from a radio group and
 * confirms it. Checking any option enables the report button. Pressing it dismisses the dialog and
 * then passes the chosen option's issue code to onIssueSelected. The binding is set in
 * onCreateView and read in onViewCreated, so it must not be touched before the view exists.
 */
package app.framework.common.ui.comment.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ficcaopop.com.R
import app.ui.binding.BookReportBinding

class CommentReportDialog : DialogFragment() {

    companion object {

    }

    /**
     * Receives the issue code from the report button; if it is left null, the selection is dropped
     * after the dialog closes.
     */
    var onIssueSelected: ((Int) -> Unit)? = null

    lateinit var mBinding: BookReportBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without a parent, so the root's layout params are not applied; onStart sizes
        // the window instead.
        mBinding = BookReportBinding.bind(inflater.inflate(R.layout.book_comment_report_dialog, null, false))
        return mBinding.root
    }

    // Maps each report option's radio button id to the issue code it stands for.
    val _issueType: Map<Int, Int> by lazy {
        mapOf(
            R.id.comment_report_type1 to 1,
            R.id.comment_report_type2 to 2,
            R.id.comment_report_type3 to 3,
            R.id.comment_report_type4 to 100)
    }

    override fun onStart() {
        super.onStart()
        val width = resources.displayMetrics.widthPixels
        // The window is 83% of the screen width, truncated. For example, 1080 px gives 0.83 × 1080
        // = 896.4, so 896 px, with height wrapping content.
        dialog?.window?.setLayout((width * 0.83f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        dialog?.window?.setBackgroundDrawable(colorDrawable)

        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.closeButton.setOnClickListener {
            dismiss()
        }

        // The button turns on at the first check, and nothing here turns it back off.
        mBinding.typeGroup.setOnCheckedChangeListener { _, checkId ->
            mBinding.reportButton.isEnabled = true
        }

        mBinding.reportButton.setOnClickListener {
            val id = mBinding.typeGroup.checkedRadioButtonId
            if (id != View.NO_ID) {
                dismiss()
                // The dialog is dismissed before the callback runs. A checked id missing from
                // _issueType falls back to code 9, while the four mapped options give 1, 2, 3 or
                // 100.
                onIssueSelected?.invoke(_issueType[id] ?: 9)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both the fragment flag and the dialog itself are non-cancelable, so back presses and
        // outside taps do nothing and only the close or report button ends it.
        isCancelable = false
        return Dialog(
            requireContext(),
            R.style.Theme_AppCompat_Dialog_Loading
        ).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

}

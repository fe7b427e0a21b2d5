/*
 * Bottom-anchored dialog fragment for reporting a reader issue. It shows the passed selection
 * text, wires the submit button and keeps a live character count on the report text, cutting input
 * back once it passes 500 characters. onCreateDialog supplies the themed Dialog, and onStart, once
 * the window exists, stretches it to full width at the bottom with a transparent background.
 */
package app.framework.common.ui.reader

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.framework.common.ViewBindingFragment
import app.ui.binding.ReportIssueBinding
import com.ficcaopop.com.R
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents

class IssueReportDialog : ViewBindingFragment<ReportIssueBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ReportIssueBinding.bind(inflater.inflate(R.layout.issue_report_frag, container, false))

    /**
     * Read once from the "text" argument; missing arguments or a missing key give an empty string.
     */
    private val textValue by lazy { arguments?.getString("text") ?: "" }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.reportIssueSelection.setText(textValue)
        mBinding.reportIssueButton.setOnClickListener(ReaderDialogClickListener2(this, 0))
        // Each change first refreshes the counter, and only events longer than 500 reach the
        // trimming step. Pasting 520 characters shows 520, then delete(500, 520) drops 20 and sets
        // the counter to 500; that deletion fires another event of length 500, which the filter
        // stops.
        mBinding.reportIssueContent.afterTextChangeEvents()
            .doOnNext {
                mBinding.editCount.text = (it.editable?.length ?: 0).toString()
                mBinding.editCount.setTextColor(
                    if ((it.editable?.length ?: 0) > 0) {
                        // Accent colour for any text, grey when the field is empty.
                        ContextCompat.getColor(requireContext(), R.color.colorAccent)
                    } else Color.parseColor("#898989")
                )
            }.filter {
                (it.editable?.length ?: 0) > 500
            }.doOnNext { c ->
                // Cut the input back to 500 characters
                mBinding.editCount.text = "500"
                c.editable?.let { e -> e.delete(500, e.length) }
            }.subscribe()

    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; the transparent background
        // lets the layout's own background show.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.BottomSheetEditStyle)
    }

    var typeListener: ((Int, String) -> Unit)? = null

    override fun setupViews() {
    }

    companion object {
        val DEFAULT_TYPE = 0
    }

    /**
     * Maps each issue-type view id to its numeric code; no id maps to 4.
     */
    val issueTypeMap = mapOf(
        R.id.report_issue_type_1 to 1,
        R.id.report_issue_type_2 to 2,
        R.id.report_issue_type_3 to 3,
        R.id.report_issue_type_5 to 5,
        R.id.report_issue_type_6 to 6
    )
}

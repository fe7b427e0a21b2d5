/*
 * Shows a bottom-anchored dialog with a radio group of report types. On submit, it maps the
 * checked button to a numeric type code, passes the code to onTypeSelected and closes.
 * onCreateDialog fills the id-to-code and id-to-text maps before the view exists, so onViewCreated
 * and the click handlers can rely on them. Tapping the email line passes the report_email_code
 * string to onEmailSelected. When the "is_report_chapter" argument is true, the extra-issues
 * section and the email line are hidden, and the title switches to the chapter wording.
 */
package app.framework.common.ui.bookdetail

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.ui.binding.BookReportBinding3
import com.ficcaopop.com.R

class BookReportDialog : DialogFragment() {

    lateinit var mBinding: BookReportBinding3

    /**
     * Keyed by radio button id. It is assigned in onCreateDialog, which the dialog fragment runs
     * before onCreateView, so it is set whenever the view exists.
     */
    lateinit var reportContents: Map<Int, String>
    /**
     * Type 5 maps to 100, while the others map to their own number; for example, checking
     * book_report_type3 submits 3.
     */
    lateinit var reportTypeCodes: Map<Int, Int>

    val isReportChapter by lazy {
        // Read once, on first use. Missing arguments or a missing key both yield false.
        arguments?.getBoolean("is_report_chapter", false) ?: false
    }

    var onTypeSelected: ((type: Int) -> Unit)? = null
    var onEmailSelected: ((email: String) -> Unit)? = null
    var isReportChapterFlag = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = BookReportBinding3.bind(inflater.inflate(R.layout.book_report_dialog, null, false))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 设置弹窗出现在底部
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置关闭的操作
        mBinding.reportClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // 点击提交
        mBinding.reportButton.setOnClickListener {
            // With nothing checked, the group returns -1, which has no entry. The click then does
            // nothing and the dialog stays open.
            val type = reportTypeCodes[mBinding.reportTypeGroup.checkedRadioButtonId] ?: return@setOnClickListener
            onTypeSelected?.invoke(type)
            dismissAllowingStateLoss()
        }

        mBinding.reportTypeGroup.setOnCheckedChangeListener { _, _ ->
        }

        mBinding.otherEmail.setOnClickListener {
            onEmailSelected?.invoke(getString(R.string.report_email_code))
        }

        val email = getString(R.string.report_email)
        val code = getString(R.string.report_email_code)
        // The report_email string is a format pattern, and the code is placed where its
        // placeholder stands.
        val formatEmail = email.format(code)
        val builder = SpannableStringBuilder(formatEmail)
        context?.let {
            // Colors from the first occurrence of the code to the end of the text. For example, in
            // a 30-character text whose code starts at index 20, characters 20 through 29 take
            // colorAccent. When no context is attached, this step is skipped and the text stays
            // uncolored.
            builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(it, R.color.colorAccent)),
                formatEmail.indexOf(code),
                formatEmail.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        mBinding.otherEmail.text = builder

        if (isReportChapter) {
            // 举报章节时隐藏其他问题和邮箱
            mBinding.otherIssues.visibility = View.GONE
            mBinding.otherEmail.visibility = View.GONE
            // requireViewById throws if the layout has no view with this id.
            view.requireViewById<android.widget.TextView>(R.id.book_report_title).setText(R.string.reader_report_chapter)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.BottomSheetEditStyle)
        reportContents = mapOf(
            R.id.book_report_type1 to getString(R.string.book_report_content1),
            R.id.book_report_type2 to getString(R.string.book_report_content2),
            R.id.book_report_type3 to getString(R.string.book_report_content3),
            R.id.book_report_type4 to getString(R.string.book_report_content4),
            R.id.book_report_type5 to getString(R.string.book_report_content5)
        )
        reportTypeCodes = mapOf(
            R.id.book_report_type1 to 1,
            R.id.book_report_type2 to 2,
            R.id.book_report_type3 to 3,
            R.id.book_report_type4 to 4,
            R.id.book_report_type5 to 100
        )
        return dialog
    }

    companion object
}

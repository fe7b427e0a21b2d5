/*
 * Shows a bottom-anchored dialog that builds one clickable row for each TortBookInfo in
 * reportItems. Tapping a row hands that row's url to whichever callbacks the host has set. The
 * host must assign reportItems before the view is created, because the rows are built only once,
 * in onViewCreated. The callbacks are read when a row is clicked, so they can be set later.
 * onCreateDialog supplies the styled Dialog, onCreateView inflates the layout into it, and onStart
 * then sizes and positions the window.
 */
package app.framework.common.ui.bookdetail

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.BookReportBinding2
import app.ui.binding.ReportItemBinding
import com.ficcaopop.com.R
import app.model.TortBookInfo

class BookInfringementReportDialog : DialogFragment() {

    var onReportSelected: ((String) -> Unit)? = null
    var onOtherSelected: ((String) -> Unit)? = null
    /**
     * A null or empty list adds no rows, and rows appear in list order.
     */
    var reportItems: List<TortBookInfo>? = null

    lateinit var mBinding: BookReportBinding2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = BookReportBinding2.bind(inflater.inflate(R.layout.book_infringement_report_dialog, null, false))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the window exists only once the dialog is created. It makes
        // the dialog full width, with its height fitted to the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A transparent window background means only the inflated layout's own drawing shows
        // around its edges.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 设置弹窗出现在底部
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 加载举报内容列表
        reportItems?.forEach { info ->
            val item = ReportItemBinding.bind(layoutInflater.inflate(R.layout.item_report, mBinding.dynamicItem, false))
            item.reportTitle.text = info.title
            item.reportDesc.text = info.intro
            // 设置item的点击
            item.root.setOnClickListener ArgClickListener@{
                // Both callbacks, if set, receive the item's report link.
                onReportSelected?.invoke(info.url)
                onOtherSelected?.invoke(info.url)
            }
            mBinding.dynamicItem.addView(item.root)
        }

        // 设置关闭的操作
        mBinding.close.setOnClickListener {
            // Unlike plain dismiss, this still closes the dialog after the host's state has been
            // saved, instead of throwing.
            dismissAllowingStateLoss()
        }
        // 拦截内容区域的点击
        mBinding.content.setOnClickListener {
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.BottomSheetEditStyle)
    }

    companion object {
        const val ZERO = 0
    }
}

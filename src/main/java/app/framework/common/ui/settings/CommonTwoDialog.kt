/*
 * Shows a two-button confirm dialog. newInstance stores only non-blank texts in the argument
 * bundle, so a missing or blank text falls back to the default read lazily in setupViews: the tips
 * title, the cancel and confirm captions, or empty content. Callers set onLeftClick and
 * onRightClick; the buttons only invoke them and do not dismiss the dialog.
 */
package app.framework.common.ui.settings

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.annotation.DrawableRes

import app.framework.common.ViewBindingFragment

import com.ficcaopop.com.R
import app.ui.binding.ConfirmDialogBinding

class CommonTwoDialog : ViewBindingFragment<ConfirmDialogBinding>() {
    companion object {
        fun newInstance(
            title: String? = "",
            content: String? = "",
            leftContent: String? = "",
            rightContent: String? = "",
            @DrawableRes leftBtnStyle: Int = R.drawable.bg_stroke_605c64_20
        ): CommonTwoDialog {
            val dialog = CommonTwoDialog()
            val bundle = Bundle()
            if (!title.isNullOrBlank()) bundle.putString("dialog_title", title)
            if (!content.isNullOrBlank()) bundle.putString("dialog_content", content)
            if (!leftContent.isNullOrBlank()) bundle.putString("left_content", leftContent)
            if (!rightContent.isNullOrBlank()) bundle.putString("right_content", rightContent)
            // The style is always stored, so leftBtnStyle is null only when arguments is null.
            bundle.putInt("left_btn_style", leftBtnStyle)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Lazy, so the default string is resolved on first read in setupViews, when the fragment has a
     * context; a null context makes the default null.
     */
    private val titleText: String? by lazy { arguments?.getString("dialog_title", context?.resources?.getString(R.string.tips)) }
    private val contentText: String? by lazy { arguments?.getString("dialog_content", "") }
    private val leftContent: String? by lazy { arguments?.getString("left_content", context?.resources?.getString(R.string.cancel_cap)) }
    private val rightContent: String? by lazy { arguments?.getString("right_content", context?.resources?.getString(R.string.confirm_cap)) }
    private val leftBtnStyle: Int? by lazy { arguments?.getInt("left_btn_style", R.drawable.bg_stroke_605c64_20) }
    /**
     * newInstance never puts left_text_color, so for a dialog it builds this reads 0.
     */
    private val leftTextColor: Int? by lazy { arguments?.getInt("left_text_color", 0) }
    var onLeftClick: (() -> Unit)? = null
    var onRightClick: (() -> Unit)? = null

    override fun setupViews() {
        mBinding.dialogTitle.text = titleText
        mBinding.dialogContent.text = contentText
        mBinding.dialogLeftBtn.text = leftContent
        mBinding.dialogRightBtn.text = rightContent
        leftBtnStyle?.let { mBinding.dialogLeftBtn.setBackgroundResource(it) }
        // 0 表示沿用佈局中的文字顏色
        if (leftTextColor != 0)
        // The if governs only this let. A null from missing arguments passes the check, and let
        // then skips it.
        leftTextColor?.let { mBinding.dialogLeftBtn.setTextColor(it) }
        mBinding.dialogLeftBtn.setOnClickListener {
            onLeftClick?.invoke()
        }
        mBinding.dialogRightBtn.setOnClickListener {
            onRightClick?.invoke()
        }
    }

    /**
     * Inflates without attaching to the container; the fragment attaches the view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ConfirmDialogBinding {
        return ConfirmDialogBinding.bind(inflater.inflate(
            R.layout.dialog_common_two_layout,
            container,
            false
        ))
    }

    override fun onStart() {
        super.onStart()
        // The width is 83% of the screen, so a 1080 px wide screen gives 896 px; the height wraps
        // the content.
        val widthDividant = 0.83f
        val width = (requireContext().resources.displayMetrics.widthPixels * widthDividant).toInt()
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
    }
}

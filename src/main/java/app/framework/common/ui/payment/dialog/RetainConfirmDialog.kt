/*
 * Asks the user to confirm leaving, built on ViewBindingFragment. Its Leave and Stay buttons get
 * click listeners that receive the dialog itself. Those listeners can reach the settable callback
 * through it. In onStart the dialog is made non-cancelable, centered and three quarters of the
 * screen wide.
 */
package app.framework.common.ui.payment.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.framework.common.ViewBindingFragment
import app.ui.binding.LeaveDialogBinding
import com.ficcaopop.com.R

class RetainConfirmDialog : ViewBindingFragment<LeaveDialogBinding>() {

    var callback: RetainConfirmCallback? = null

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): LeaveDialogBinding {
        // The layout is inflated without attaching it to group, then wrapped in the generated
        // binding.
        return LeaveDialogBinding.bind(
                layoutInflater.inflate(R.layout.dialog_retain_confirm, group, false)
        )
    }

    override fun setupViews() {
        mBinding.apply {
            // Both listeners receive this dialog, so they can dismiss it and reach the callback.
            // Leave closes both dialogs (onCancel); Stay shows the offer again (onConfirm).
            tvLeave.setOnClickListener(PaymentCancelClickListener(this@RetainConfirmDialog))
            tvStay.setOnClickListener(PaymentConfirmClickListener(this@RetainConfirmDialog))
        }
    }

    override fun onStart() {
        super.onStart()
        // When the fragment has no dialog, the sizing and gravity below are skipped.
        val dialog = dialog ?: return

        dialog.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            val displayMetrics = resources.displayMetrics
            // Width is 75% of the screen, so 1080 px gives 810 px. Height wraps the content.
            window?.setLayout((displayMetrics.widthPixels * 0.75).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.CENTER)
        }
    }

    interface RetainConfirmCallback {

        fun onCancel()

        fun onConfirm()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}

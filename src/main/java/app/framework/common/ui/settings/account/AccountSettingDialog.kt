/*
 * Confirmation dialog for linking or unlinking an account: callers set isBind, hideCancel,
 * description and listener before it is shown, and onViewCreated copies them into the views once.
 * The confirm button marks confirmed, notifies the listener and dismisses.
 */
package app.framework.common.ui.settings.account

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.framework.common.ViewBindingFragment
import app.ui.binding.DialogUnbindConfirmBinding
import com.ficcaopop.com.R

class AccountSettingDialog : ViewBindingFragment<DialogUnbindConfirmBinding>() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    interface OnAccountActionListener {
        fun onConfirm()

        /** The dialog was closed without confirming. */
        fun onCancel() {
        }
    }


    /**
     * Picks the confirm button label: the generic confirm string when true, the unbind label
     * otherwise.
     */
    var isBind: Boolean = false
    var hideCancel: Boolean = false
    var listener: OnAccountActionListener? = null
    /** Set once the confirm button has run; the shared dispatcher then skips onCancel. */
    @JvmField
    var confirmed = false
    var description = ""

    override fun setupViews() {
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Width is 83 percent of the screen: for example, 1080 px gives 896 px after
            // truncation. Height wraps the content.
            val width = (resources.displayMetrics.widthPixels * 0.83f).toInt()
            window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.CENTER)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = DialogUnbindConfirmBinding.inflate(inflater, container, false)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancel only dismisses; it calls neither onConfirm nor onCancel on the listener.
        binding!!.cancelButton.setOnClickListener { dismissAllowingStateLoss() }
        binding!!.confirmButton.setOnClickListener {
            // The flag is set before the listener runs and before dismissal, so both already see
            // it as true.
            confirmed = true
            listener?.onConfirm()
            dismissAllowingStateLoss()
        }
        binding!!.description.text = description
        binding!!.confirmButton.text = if (isBind) getString(R.string.confirm) else getString(R.string.account_unbind_dialog_btn_confirm)
        binding!!.cancelButton.isVisible = !hideCancel
    }
}

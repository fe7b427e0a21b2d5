/*
 * Shows a notice that cannot be cancelled by back or an outside tap, with a check box and two
 * buttons. setupViews widens the check box touch area and wires the buttons, and onStart fixes the
 * window size and position. onDismiss stores a time under "show_push_notice" in the system
 * repository's session cache: six days ahead when the box is checked, otherwise now.
 */
package app.framework.common.ui.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager

import app.framework.common.ViewBindingFragment
import app.framework.common.injection.RepositoryProvider

import app.ui.binding.NoticeDialogBinding
import touch.TouchDelegateRunnable
import app.ui.touch.ViewTouchDelegate

import com.ficcaopop.com.R
import com.elritix.data.SystemDataRepository

class NoticeTipsDialog : ViewBindingFragment<NoticeDialogBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NoticeDialogBinding {
        return NoticeDialogBinding.bind(inflater.inflate(R.layout.notice_tips_dialog, container, false))
    }

    override fun setupViews() {
        // Enlarge the check box's touch area through its parent.
        mBinding.noticeCheck.run {
            val parent = parent
            if (parent is ViewGroup) {
                // An existing delegate on the parent is kept; a new one is set only when none
                // exists.
                if (parent.touchDelegate == null) {
                    parent.touchDelegate = ViewTouchDelegate(this)
                }
                // Posted to the view's message queue, so it runs after setupViews returns rather
                // than during setup.
                post(TouchDelegateRunnable(parent, this))
            }
        }
        mBinding.noticeTipsLeftBtn.setOnClickListener(ClickListener(this, 4))
        mBinding.noticeTipsRightBtn.setOnClickListener(ViewClickDispatcher(this, 3))
    }

    override fun onStart() {
        super.onStart()
        // Without a dialog, none of the window settings are applied.
        val dialog = dialog ?: return
        val dm = resources.displayMetrics
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // For example, a 1080 px wide screen gives an 810 px wide dialog, centred, with height
        // wrapping the content.
        dialog.window?.setLayout((dm.widthPixels * 0.75f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.CENTER)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val currentTime = System.currentTimeMillis()
        // A checked box hides the notice for six days.
        val endTime = if (mBinding.noticeCheck.isChecked) currentTime + 6 * 24 * 3600 * 1000
        else currentTime
        (RepositoryProvider.createSystemRepository() as SystemDataRepository).sessionStore.cache
            .p("show_push_notice", endTime)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}

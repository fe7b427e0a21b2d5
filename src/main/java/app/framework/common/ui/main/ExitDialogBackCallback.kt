/*
 * Handles back presses on the main activity: it first asks the activity to consume the back, then
 * asks again with vip = true, and shows an exit dialog only when neither call consumes it.
 */
package app.framework.common.ui.main

import androidx.activity.OnBackPressedCallback

import app.framework.common.ui.dialog.NormalDialog
import com.ficcaopop.com.R

/**
 * Passing true enables the callback from construction, so it receives back presses while it is
 * registered.
 */
internal class ExitDialogBackCallback(private val activity: MainActivity) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (activity.tryConsumeBack()) {
            return
        }

        if (activity.tryConsumeBack(vip = true)) {
            return
        }

        // 两者都无法消耗，直接弹窗退出按钮。
        val dialog = NormalDialog.create(
            null, activity.getString(R.string.dialog_message_exit),
            activity.getString(R.string.cancel), activity.getString(R.string.confirm)
        )
        // Confirming finishes the activity.
        dialog.onPositive = { activity.finish() }
        dialog.show(activity.supportFragmentManager, "ExitDialog")
    }

}

package app.framework.common.ui.main

import androidx.activity.OnBackPressedCallback

import dialog.ConfirmDialog

internal class ExitDialogBackCallback(private val activity: MainActivity) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        // A normal consume is tried first, then a forced one. The exit dialog appears only when
        // both fail.
        if (activity.tryConsumeBack()) {
            return
        }

        if (activity.tryConsumeBack(force = true)) {
            return
        }

        // 两者都无法消耗，直接弹窗退出按钮。
        val dialog = ConfirmDialog()
        dialog.resultListener = object : ConfirmDialog.ResultListener {
            override fun onResult(confirmed: Boolean) {
                if (confirmed) {
                    // Declining leaves the activity open.
                    activity.finish()
                }
            }
        }
        dialog.C(activity.supportFragmentManager, "ExitDialog")
    }

}

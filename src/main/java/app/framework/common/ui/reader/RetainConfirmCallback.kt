package app.framework.common.ui.reader

import app.framework.common.ui.payment.dialog.RetainConfirmDialog
import app.framework.common.ui.payment.dialog.RetainDialog

class RetainConfirmCallback(private val confirmDialog: RetainConfirmDialog, private val retainDialog: RetainDialog) : RetainConfirmDialog.RetainConfirmCallback {
    override fun onConfirm() {
        // Confirm hides the retain dialog through setDialogVisible(false) and keeps the instance.
        confirmDialog.dismiss()
        retainDialog.setDialogVisible(false)
    }

    override fun onCancel() {
        // Cancel calls the same method on both dialogs, unlike confirm, which only hides the
        // retain dialog.
        confirmDialog.dismiss()
        retainDialog.dismiss()
    }

}

package app.framework.common.ui.reader

import app.framework.common.ui.payment.dialog.RetainConfirmDialog
import app.framework.common.ui.payment.dialog.RetainDialog

class RetainConfirmCallback(private val confirmDialog: RetainConfirmDialog, private val retainDialog: RetainDialog) : RetainConfirmDialog.RetainConfirmCallback {
    override fun onConfirm() {
        // Stay: the retain dialog shows again through setDialogVisible(false) and keeps the instance.
        confirmDialog.dismiss()
        retainDialog.setDialogVisible(false)
    }

    override fun onCancel() {
        // Leave: both dialogs are dismissed, unlike Stay, which shows the hidden
        // retain dialog.
        confirmDialog.dismiss()
        retainDialog.dismiss()
    }

}

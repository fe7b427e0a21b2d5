/*
 * Handles the two buttons of a retain dialog shown over the chapter download screen. Confirm opens
 * a RetainConfirmDialog wired back to that dialog through ConfirmDialogCallback. Cancel opens the
 * payment dialog for the offer's id, price, currency and retainId.
 */
package app.framework.common.ui.download

import app.framework.common.ui.payment.dialog.PaymentDialogFragment
import app.framework.common.ui.payment.dialog.RetainConfirmDialog
import app.framework.common.ui.payment.dialog.RetainDialog
import app.model.RetainChargeInfo

class RetainDialogListenerImpl(
    private val fragment: ChapterDownloadFragment,
    private val dialog: RetainDialog,
    private val purchaseInfo: RetainChargeInfo
) : RetainDialog.Listener {
    override fun onConfirm() {
        val confirmDialog = RetainConfirmDialog()
        confirmDialog.callback = ConfirmDialogCallback(confirmDialog, dialog)
        confirmDialog.show(fragment.childFragmentManager, "RetainConfirmDialog")
        // This is set after the confirmation dialog is shown, and ConfirmDialogCallback's
        // onConfirm sets it back to false.
        dialog.setDialogVisible(true)
    }

    override fun onCancel() {
        PaymentDialogFragment.newInstance(
            purchaseInfo.id,
            null,
            null,
            null,
            null,
            purchaseInfo.priceValue.toString(),
            purchaseInfo.currencyCode,
            "mine",
            retainId = purchaseInfo.retainId
        ).show(fragment.childFragmentManager, "PaymentDialogFragment")
    }

    /**
     * Confirm closes only the confirmation dialog and leaves the retain dialog open with
     * setDialogVisible(false), while cancel closes both dialogs.
     */
    private class ConfirmDialogCallback(
        private val confirmDialog: RetainConfirmDialog,
        private val retainDialog: RetainDialog
    ) : RetainConfirmDialog.RetainConfirmCallback {
        override fun onConfirm() {
            confirmDialog.dismiss()
            retainDialog.setDialogVisible(false)
        }

        override fun onCancel() {
            confirmDialog.dismiss()
            retainDialog.dismiss()
        }
    }
}

/*
 * Reacts to the retain dialog shown for the RetainChargeInfo order. Confirming opens a
 * RetainConfirmDialog whose RetainConfirmCallback holds this retain dialog, then calls
 * setDialogVisible(true) on the retain dialog. Cancelling opens a PaymentDialogFragment for the
 * order's SKU, price, currency and retainId, with source "mine".
 */
package app.framework.common.ui.reader

import app.framework.common.ui.payment.dialog.PaymentDialogFragment
import app.framework.common.ui.payment.dialog.RetainConfirmDialog
import app.framework.common.ui.payment.dialog.RetainDialog
import app.model.RetainChargeInfo

class RetainDialogCallback(val fragment: ReaderFragment, val dialog: RetainDialog, val order: RetainChargeInfo) : RetainDialog.Listener {
    override fun onConfirm() {
        RetainConfirmDialog().apply {
            callback = RetainConfirmCallback(this, this@RetainDialogCallback.dialog)
        }.show(fragment.childFragmentManager, "RetainConfirmDialog")
        dialog.setDialogVisible(true)
    }

    override fun onCancel() {
        // priceValue is passed in its string form.
        val chargeDialog = PaymentDialogFragment.newInstance(
            skuId = order.id,
            price = order.priceValue.toString(),
            currencyCode = order.currencyCode, source = "mine", retainId = order.retainId
        )
        chargeDialog.show(fragment.childFragmentManager, "PaymentDialogFragment")
    }
}

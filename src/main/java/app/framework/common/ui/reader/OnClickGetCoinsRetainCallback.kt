/*
 * Runs when the coin payment dialog is dismissed and may offer a retain dialog. It reads the
 * retain offer from retainViewModel, formats its prices with the currency code and shows
 * RetainDialog on the fragment's child fragment manager. If takeRetainInfo gives nothing, or the
 * offer has no charge info, nothing is shown.
 */
package app.framework.common.ui.reader

import app.framework.common.ui.payment.dialog.RetainDialog
import com.bumptech.glide.e_2

class OnClickGetCoinsRetainCallback(
    private val fragment: ReaderFragment,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val model = fragment.retainViewModel
        // A false argument clears canRetain, and true only keeps the value it already had, so true
        // && false stays false.
        model.canRetain = p1 && model.canRetain
        val retainPayment = fragment.retainViewModel.takeRetainInfo() ?: return
        val chargeInfo = retainPayment.retainChargeInfo ?: return
        val title = retainPayment.title
        val content = retainPayment.content
        // Prices are given in hundredths of the currency unit, so 499 is formatted as 4.99.
        val price = e_2.u(chargeInfo.priceValue / 100.0f, chargeInfo.currencyCode)
        val originalPrice = e_2.u(chargeInfo.originalPrice / 100.0f, chargeInfo.currencyCode)
        val dialog = RetainDialog.create(
            chargeInfo.coinNum.toString(),
            chargeInfo.premiumNum.toString(),
            chargeInfo.premium,
            price,
            originalPrice,
            chargeInfo.badgeColor,
            title,
            content
        )
        // The listener is built with this dialog and the same charge info that the dialog
        // displays.
        dialog.listener = RetainDialogCallback(fragment, dialog, chargeInfo)
        dialog.show(fragment.childFragmentManager, "retainDialog")
    }
}

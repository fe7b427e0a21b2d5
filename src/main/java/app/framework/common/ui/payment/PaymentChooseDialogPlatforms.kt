package app.framework.common.ui.payment

import payment.PaymentPlatforms

/**
 * Supplies the list of payment platforms.
 */
internal object PaymentChooseDialogPlatforms : () -> List<String> {

    override fun invoke(): List<String> {
        return PaymentPlatforms.platforms.toList()
    }
}

package app.framework.common.ui.payment

import com.airbnb.epoxy.l0_2

/**
 * Supplies the list of payment platforms.
 */
internal object PaymentChooseDialogPlatforms : () -> List<String> {

    override fun invoke(): List<String> {
        return l0_2.c.toList()
    }
}

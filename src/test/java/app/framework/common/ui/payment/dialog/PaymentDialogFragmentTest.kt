package app.framework.common.ui.payment.dialog

import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.MoneySteps

/**
 * The in-context payment sheet: on a locked chapter the wallet can't pay for, "get coins"
 * opens the sheet over the reader with the store's products; paying for the one picked ends
 * unpaid with the store's answer shown.
 */
class PaymentDialogFragmentTest : AppTest() {

    @Test
    fun getCoinsOnALockedChapterOpensTheSheetWhosePurchaseEndsUnpaid() {
        val email = "sheet@money.example"
        val activity = MoneySteps.openSheet(email)
        val sheet = { AppTestHost.dialogOf<PaymentDialogFragment>(activity)!! }

        AppTestHost.tap(sheet(), "100")
        val pay = activity.getString(R.string.pay_dia_confirm_and_pay, "$0.99")
        assertTrue(AppTestHost.idleUntil { pay in AppTestHost.texts(sheet()) })
        AppTestHost.tap(sheet(), pay)

        assertTrue(AppTestHost.idleUntil { MoneySteps.refused() })
        assertEquals(listOf(0), MoneySteps.orders(email))
    }
}

package app.framework.common.ui.payment.dialog

import android.os.SystemClock
import app.framework.common.ui.reader.ReaderFragment
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.MoneySteps

/**
 * The retention offer: leaving the payment sheet opened from a locked chapter shows the
 * backend's offer; giving it up asks once more, and buying it pays for the offer.
 */
class RetainDialogTest : AppTest() {

    @Test
    fun closingThePaymentSheetShowsTheOfferWhichCanBeBought() {
        // Robolectric's framework clock starts at the epoch, where DateUtils takes the offer's
        // once-a-day mark ("never", 0) for today; a device's clock is at the present.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val email = "retain@money.example"
        val activity = MoneySteps.openSheet(email)
        val reader = activity.supportFragmentManager.findFragmentByTag("ReaderFragment") as ReaderFragment
        // The offer the sheet asked the backend for as it opened has come.
        assertTrue(AppTestHost.idleUntil { reader.retainViewModel.retainInfo != null })

        AppTestHost.fragments(activity).filterIsInstance<PaymentDialogFragment>().single().dialog!!.onBackPressed()

        // The backend's offer, in its own words.
        assertTrue(AppTestHost.idleUntil { AppTestHost.dialogTexts(activity).containsAll(listOf("Before you go", "US$3.99", "20% off")) })
        // No thanks asks once more, and Stay shows the offer again.
        AppTestHost.tap(AppTestHost.dialogOf<RetainDialog>(activity)!!, "No thanks")
        assertTrue(AppTestHost.idleUntil { AppTestHost.dialogOf<RetainConfirmDialog>(activity) != null })
        AppTestHost.tap(AppTestHost.dialogOf<RetainConfirmDialog>(activity)!!, "Stay")
        MoneySteps.storePays(email)
        AppTestHost.tap(AppTestHost.dialogOf<RetainDialog>(activity)!!, "Buy now")
        // The sheet for the offer buys it at once (one store channel), or once its price is confirmed
        // where the channels came after the product.
        val pay = activity.getString(R.string.pay_dia_confirm_and_pay, "$3.99")
        val sheet = { AppTestHost.dialogOf<PaymentDialogFragment>(activity) }
        assertTrue(AppTestHost.idleUntil { MoneySteps.purchases > 0 || sheet()?.let { pay in AppTestHost.texts(it) } == true })
        if (MoneySteps.purchases == 0) AppTestHost.tap(sheet()!!, pay)

        // Buying orders the offer's product on its terms (500 coins and 100 bonus, where the product
        // gives 50), paid as the store took the money.
        assertTrue(AppTestHost.idleUntil { MoneySteps.orders(email) == listOf(1) })
        assertEquals(500, MoneySteps.coins(email))
        assertEquals(100, MoneySteps.bonus(email))
    }
}

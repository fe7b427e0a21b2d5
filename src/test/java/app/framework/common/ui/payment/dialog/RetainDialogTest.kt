package app.framework.common.ui.payment.dialog

import android.os.SystemClock
import app.framework.common.ui.reader.ReaderFragment
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.MoneySteps

/**
 * The retention offer (J56): leaving the payment sheet opened from a locked chapter shows the
 * backend's offer, and its confirm asks once more.
 */
class RetainDialogTest : AppTest() {

    @Test
    fun closingThePaymentSheetShowsTheOffer() {
        // Robolectric's framework clock starts at the epoch, where DateUtils takes the offer's
        // once-a-day mark ("never", 0) for today; a device's clock is at the present.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val activity = MoneySteps.openSheet("retain@money.example")
        val reader = activity.supportFragmentManager.findFragmentByTag("ReaderFragment") as ReaderFragment
        // The offer the sheet asked the backend for as it opened has come.
        assertTrue(AppTestHost.idleUntil { reader.retainViewModel.retainInfo != null })

        AppTestHost.fragments(activity).filterIsInstance<PaymentDialogFragment>().single().dialog!!.onBackPressed()

        assertTrue(AppTestHost.idleUntil { AppTestHost.dialogTexts(activity).containsAll(listOf("US$3.99", "20% off")) })
        AppTestHost.tap(AppTestHost.dialogOf<RetainDialog>(activity)!!.findViewById(R.id.tv_buy)!!)
        assertTrue(AppTestHost.idleUntil { reader.childFragmentManager.findFragmentByTag("RetainConfirmDialog")?.isResumed == true })
    }
}

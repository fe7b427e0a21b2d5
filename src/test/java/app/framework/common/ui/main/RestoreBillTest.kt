package app.framework.common.ui.main

import app.subscribe.callback.PaymentCallback
import billing.ConsumeResult
import billing.PurchaseInfo
import billing.PurchaseResult
import group.deny.platform_google.payment.GooglePlayPayment
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.backend.MoneySteps

/**
 * Restoring an unfinished purchase: the store took the money for a top-up, but its completion
 * never reached the backend. The next start from the launcher restores the purchase, the order is
 * paid on the backend, the coins are granted once and the purchase is consumed.
 */
class RestoreBillTest : AppTest() {

    @Test
    fun aPaidTopUpLeftUncompletedIsRestoredAtTheNextStart() {
        val email = "restore@money.example"
        // The completion of the top-up is lost once on its way to the backend.
        AppTestHost.backend.failNext("v1/charge.google")
        val pay = MoneySteps.buy(email, paid = true)
        // The order stays unpaid and the purchase unconsumed.
        assertTrue(AppTestHost.idleUntil { MoneySteps.purchases > 0 && ShadowToast.shownToastCount() > 0 })
        assertEquals(listOf(0), MoneySteps.orders(email))
        pay.finish()

        AppTestHost.startMain()

        assertTrue(AppTestHost.idleUntil { MoneySteps.orders(email) == listOf(1) })
        assertEquals(500, MoneySteps.coins(email))
        assertEquals(50, MoneySteps.bonus(email))
        var left: List<PurchaseInfo>? = null
        val store = GooglePlayPayment(RuntimeEnvironment.getApplication()).apply {
            paymentCallback = object : PaymentCallback {
                override fun onPayInfo(purchaseResult: PurchaseResult) {}
                override fun onSubsSkus(subsSkus: List<PurchaseInfo>?) {}
                override fun onRestoreSubs(restoreSubs: List<PurchaseInfo>) { left = restoreSubs }
                override fun onOrderResult(consumeResult: ConsumeResult) {}
                override fun onReset() {}
            }
        }
        assertTrue(AppTestHost.idleUntil { store.restorePurchases(); left?.isEmpty() == true })
        assertEquals(500, MoneySteps.coins(email))
    }
}

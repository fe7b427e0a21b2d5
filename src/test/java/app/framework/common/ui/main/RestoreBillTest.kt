package app.framework.common.ui.main

import app.framework.common.ui.payment.PayActivity
import app.subscribe.callback.PaymentCallback
import billing.ConsumeResult
import billing.PurchaseInfo
import billing.PurchaseResult
import group.deny.platform_api.payment.StandInStore
import group.deny.platform_api.payment.model.ActionStatus
import group.deny.platform_google.payment.GooglePlayPayment
import host.AppTest
import host.AppTestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.backend.MoneySteps

/**
 * Restoring an unfinished purchase (J57): the store took the money for a top-up, but its completion
 * never reached the backend. The next start from the launcher restores the purchase, the order is
 * paid on the backend, the coins are granted once and the purchase is consumed.
 */
@RunWith(RobolectricTestRunner::class)
class RestoreBillTest : AppTest() {

    @After
    fun storeUnpaidAgain() {
        StandInStore.purchaseAnswer = null
    }

    @Test
    fun aPaidTopUpLeftUncompletedIsRestoredAtTheNextStart() {
        val email = "restore@money.example"
        AppTestHost.logIn(email)
        AppTestHost.backend.setWallet(email, 0, 0)
        var paid = false
        // Test-only: the store takes the payment, as only a test may set it to.
        StandInStore.purchaseAnswer = { sku, _ ->
            paid = true
            PurchaseResult(ActionStatus.SUCCESS, sku, PurchaseInfo(sku, "restore-token-1", "store-order-1", "googleplay", false))
        }
        // The completion of the top-up is lost once on its way to the backend.
        AppTestHost.backend.failNext("v1/charge.google")
        val pay = AppTestHost.open<PayActivity>("ficcaopop://navigator/pay")
        assertTrue(AppTestHost.idleUntil { "$4.99" in AppTestHost.texts(pay) })
        AppTestHost.tap(pay.window.decorView, "500")
        // The store took the money, but the completion never reached the backend: the order stays
        // unpaid and the purchase unconsumed.
        assertTrue(AppTestHost.idleUntil { paid && ShadowToast.shownToastCount() > 0 })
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

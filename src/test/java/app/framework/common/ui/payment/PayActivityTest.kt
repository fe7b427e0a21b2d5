package app.framework.common.ui.payment

import billing.PurchaseInfo
import billing.PurchaseResult
import group.deny.platform_api.payment.StandInStore
import group.deny.platform_api.payment.model.ActionStatus
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.MoneySteps

/**
 * Buying coins (J55): the top-up link lists the store's products; tapping one creates an order and
 * hands it to the store, whose stand-in takes no money. Its answer is shown, and the order stays
 * unpaid with no coins granted.
 */
@RunWith(RobolectricTestRunner::class)
class PayActivityTest : AppTest() {

    @Test
    fun aPurchaseEndsUnpaidWithTheStoresAnswerShown() {
        val email = "buyer@money.example"
        AppTestHost.logIn(email)
        val activity = AppTestHost.open<PayActivity>("ficcaopop://navigator/pay")
        assertTrue(AppTestHost.idleUntil { "$0.99" in AppTestHost.texts(activity) })

        AppTestHost.tap(activity.window.decorView, "100")

        assertTrue(AppTestHost.idleUntil {
            ShadowDialog.getShownDialogs().any { it.isShowing && AppTestHost.texts(it.window!!.decorView).any { "did not take the payment" in it } }
        })
        assertEquals(listOf(0), MoneySteps.orders(email))
        assertEquals(0, MoneySteps.coins(email))
    }

    @After
    fun storeUnpaidAgain() {
        StandInStore.purchaseAnswer = null
    }

    /** A purchase the store took completes its order on the backend: the coins and bonus are granted. */
    @Test
    fun aPaidPurchaseIsCredited() {
        val email = "payer@money.example"
        AppTestHost.logIn(email)
        AppTestHost.backend.setWallet(email, 0, 0)
        // Test-only: the store takes the payment, as only a test may set it to.
        StandInStore.purchaseAnswer = { sku, _ ->
            PurchaseResult(ActionStatus.SUCCESS, sku, PurchaseInfo(sku, "pay-token-1", "store-order-2", "googleplay", false))
        }
        val activity = AppTestHost.open<PayActivity>("ficcaopop://navigator/pay")
        assertTrue(AppTestHost.idleUntil { "$4.99" in AppTestHost.texts(activity) })

        AppTestHost.tap(activity.window.decorView, "500")

        assertTrue(AppTestHost.idleUntil { MoneySteps.orders(email) == listOf(1) })
        assertEquals(500, MoneySteps.coins(email))
        assertEquals(50, MoneySteps.bonus(email))
    }
}

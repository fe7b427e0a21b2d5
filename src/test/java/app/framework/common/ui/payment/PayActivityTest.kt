package app.framework.common.ui.payment

import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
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
class PayActivityTest {

    @Test
    fun aPurchaseEndsUnpaidWithTheStoresAnswerShown() {
        val email = "buyer@money.example"
        MoneySteps.logIn(email)
        val activity = AppTestHost.open<PayActivity>("ficcaopop://navigator/pay")
        assertTrue(AppTestHost.idleUntil { "$0.99" in AppTestHost.texts(activity) })

        MoneySteps.tap(activity.window.decorView, "100")

        assertTrue(AppTestHost.idleUntil {
            ShadowDialog.getShownDialogs().any { it.isShowing && AppTestHost.texts(it.window!!.decorView).any { "did not take the payment" in it } }
        })
        assertEquals(listOf(0), MoneySteps.orders(email))
        assertEquals(0, MoneySteps.coins(email))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppTestHost.backend
        }
    }
}

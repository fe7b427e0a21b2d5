package app.framework.common.ui.payment

import android.app.Activity
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.MoneySteps

/**
 * Buying coins: the top-up link lists the store's products; tapping one creates an order and
 * hands it to the store, whose stand-in takes no money. Its answer is shown, and the order stays
 * unpaid with no coins granted.
 */
class PayActivityTest : AppTest() {

    @Test
    fun aPurchaseEndsUnpaidWithTheStoresAnswerShown() {
        val email = "buyer@money.example"
        MoneySteps.buy(email, paid = false)

        assertTrue(AppTestHost.idleUntil { MoneySteps.refused() })
        assertEquals(listOf(0), MoneySteps.orders(email))
        assertEquals(0, MoneySteps.coins(email))
    }

    /** A purchase the store took completes its order on the backend: the coins and bonus are granted. */
    @Test
    fun aPaidPurchaseIsCredited() {
        val email = "payer@money.example"
        MoneySteps.buy(email, paid = true)

        assertTrue(AppTestHost.idleUntil { MoneySteps.orders(email) == listOf(1) })
        assertEquals(500, MoneySteps.coins(email))
        assertEquals(50, MoneySteps.bonus(email))
        // The top-up history dates the order by its payment, not 1970.
        val log = AppTestHost.open<Activity>("ficcaopop://navigator/log/pay")
        assertTrue(AppTestHost.idleUntil { "500" in AppTestHost.texts(log) } && AppTestHost.texts(log).none { "1970" in it })
    }
}

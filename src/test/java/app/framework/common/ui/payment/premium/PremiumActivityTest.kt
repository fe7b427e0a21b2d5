package app.framework.common.ui.payment.premium

import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Bonus history (J59): its link lists the user's bonus grants, here the new account's welcome gift. */
@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest : AppTest() {

    @Test
    fun theBonusHistoryListsTheWelcomeGift() {
        AppTestHost.logIn("history@money.example")
        val activity = AppTestHost.open<PremiumActivity>("ficcaopop://navigator/log/premium")

        assertTrue(AppTestHost.idleUntil { AppTestHost.texts(activity).any { "Welcome gift" in it } })
    }
}

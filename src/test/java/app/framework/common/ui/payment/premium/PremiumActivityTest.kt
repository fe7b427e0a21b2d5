package app.framework.common.ui.payment.premium

import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test

/** Bonus history: its link lists the user's bonus grants, here the new account's welcome gift. */
class PremiumActivityTest : AppTest() {

    @Test
    fun theBonusHistoryListsTheWelcomeGift() {
        AppTestHost.logIn("history@money.example")
        val activity = AppTestHost.open<PremiumActivity>("ficcaopop://navigator/log/premium")

        // Load-more ends (its footer goes) with the one grant listed once.
        assertTrue(AppTestHost.idleUntil { AppTestHost.texts(activity).let { t -> t.count { "Welcome gift" in it } == 1 && "Loading..." !in t } })
    }
}

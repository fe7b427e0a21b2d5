package app.framework.common.ui.rewards

import app.framework.common.ui.activitycenter.ActivityCenterActivity
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.MoneySteps

/**
 * VIP daily rewards: the first screen a member opens in a day collects the member's daily
 * bonus coins in the background and shows them in the rewards pop-up.
 */
class VipDailyRewardsTest : AppTest() {

    @Test
    fun aMembersFirstScreenOfTheDayShowsTheCollectedDailyReward() {
        val email = "member@money.example"
        AppTestHost.logIn(email)
        MoneySteps.makeMember(email)
        AppTestHost.freshWorkManager()

        val controller = AppTestHost.opened<ActivityCenterActivity>("ficcaopop://navigator/actcenter")

        assertTrue(AppTestHost.idleUntil { "+20" in AppTestHost.dialogTexts(controller.get()) })
        assertEquals(50, MoneySteps.bonus(email))
        // A turn of the screen brings the pop-up back with the same reward.
        val turned = controller.recreate().get()
        assertTrue(AppTestHost.idleUntil { "+20" in AppTestHost.dialogTexts(turned) })
    }
}

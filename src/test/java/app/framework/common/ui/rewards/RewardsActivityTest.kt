package app.framework.common.ui.rewards

import android.view.View
import app.framework.common.ui.main.MainActivity
import app.framework.common.ui.rewards.epoxy.MissionDailyItem
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.MoneySteps

/**
 * Rewards centre: the rewards link shows the week of check-in days and the tasks; a tap on
 * today's day checks in, and the backend grants that day's bonus coins (5 on day one); a task's Go
 * opens where it is done.
 */
class RewardsActivityTest : AppTest() {

    @Test
    fun aTapOnTodayChecksInForItsBonus() {
        val email = "checkin@money.example"
        AppTestHost.logIn(email)
        val activity = AppTestHost.open<RewardsActivity>("ficcaopop://navigator/lottery")
        assertTrue(AppTestHost.idleUntil { "Read for 10 minutes" in AppTestHost.texts(activity) })

        activity.findViewById<View?>(R.id.day_one)!!.performClick()

        assertTrue(AppTestHost.idleUntil { MoneySteps.bonus(email) == 35 })
        assertTrue(AppTestHost.idleUntil { activity.findViewById<View?>(R.id.day_one_checked)?.isShown == true })

        // A task still to do goes to where it is done: reading, from the store.
        val task = AppTestHost.find(activity.window.decorView) { it is MissionDailyItem && it.daily.taskName == "Read for 10 minutes" }!!
        AppTestHost.tap(task.requireViewById<View>(R.id.action_button))
        AppTestHost.next<MainActivity>(activity)
    }
}

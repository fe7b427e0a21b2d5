package app.framework.common.ui.rewards

import android.os.SystemClock
import android.view.View
import app.framework.common.ui.rewards.epoxy.MissionAdsGroupItem
import com.ficcaopop.com.R
import group.deny.ad.manager.AdmobManager
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.MoneySteps

/**
 * The rewards centre's ad task: the backend's rewarded ad page shows as a task; a tap on it
 * and on its ad shows the rewarded ad, and the reward for watching it is credited to the account on
 * the backend (5 bonus coins), with one show fewer left on the task.
 */
class RewardedAdTaskTest : AppTest() {

    @Test
    fun watchingTheTasksAdCreditsItsReward() {
        // The framework's clock (DateUtils.isToday) starts at 1970 under Robolectric while the app stamps its
        // ad configs with the real time: set apart, the configs count as stale on every look and are
        // fetched again without end.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val email = "adtask@money.example"
        AppTestHost.logIn(email)
        val bonus = MoneySteps.bonus(email)
        val activity = AppTestHost.open<RewardsActivity>("ficcaopop://navigator/lottery")
        val task = { AppTestHost.find(activity.window.decorView) { it is MissionAdsGroupItem } }
        assertTrue(AppTestHost.idleUntil { task() != null })

        AppTestHost.tap(task()!!.requireViewById(R.id.mission_point_store_view))
        val watch = { AppTestHost.dialog { it.findViewById<View?>(R.id.mission_ad_button_complete) != null }?.findViewById<View>(R.id.mission_ad_button_complete) }
        assertTrue(AppTestHost.idleUntil { watch() != null })
        AppTestHost.tap(watch()!!)

        assertTrue(AppTestHost.idleUntil { MoneySteps.bonus(email) == bonus + 5 })
        assertTrue(AppTestHost.idleUntil { AdmobManager.getAdManager().adConfigs["reward_item_list"]?.showNum == 4 })
    }
}

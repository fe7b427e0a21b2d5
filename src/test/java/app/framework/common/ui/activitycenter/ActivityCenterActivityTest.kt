package app.framework.common.ui.activitycenter

import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Activity centre (J62): its link lists the backend's events, the seeded one with its name. */
@RunWith(RobolectricTestRunner::class)
class ActivityCenterActivityTest {

    @Test
    fun theActivityCentreListsTheSeededEvent() {
        val activity = AppTestHost.open<ActivityCenterActivity>("ficcaopop://navigator/actcenter")

        assertTrue(AppTestHost.idleUntil { "Winter Reading Week" in AppTestHost.texts(activity) })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppTestHost.backend
        }
    }
}

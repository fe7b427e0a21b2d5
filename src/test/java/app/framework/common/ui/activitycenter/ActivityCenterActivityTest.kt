package app.framework.common.ui.activitycenter

import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Activity centre: its link lists the backend's events, the seeded one with its name, once. */
class ActivityCenterActivityTest : AppTest() {

    @Test
    fun theActivityCentreListsTheSeededEvent() {
        val activity = AppTestHost.open<ActivityCenterActivity>("ficcaopop://navigator/actcenter")

        assertTrue(AppTestHost.idleUntil { "Winter Reading Week" in AppTestHost.texts(activity) })
        // The list asks for the page after it: the end of the list, or (as once) the first page again.
        val shown = { AppTestHost.texts(activity).count { it == "Winter Reading Week" } }
        AppTestHost.idleUntil { "No more data" in AppTestHost.texts(activity) || shown() > 1 }
        assertEquals(1, shown())
    }
}

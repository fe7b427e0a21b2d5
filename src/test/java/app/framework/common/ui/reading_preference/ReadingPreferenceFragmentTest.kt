/*
 * Drives the profile's reading-preference screen twice under Robolectric for one signed-in user.
 * The first visit taps the preferred mark on the list's first row, then destroys that activity.
 * The second visit reads the new adapter's data and checks which rows are selected. Because the
 * first activity is gone, the kept pick can only reach the second list through what is loaded
 * again.
 */
package app.framework.common.ui.reading_preference

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.profile.ProfileActivity
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Reading preferences: from the profile the user opens the list the backend offers, picks
 * one, leaves; opening the list again shows the pick the backend kept.
 */
@RunWith(RobolectricTestRunner::class)
class ReadingPreferenceFragmentTest : AppTest() {

    @Test
    fun aPickedPreferenceIsKeptForTheNextVisit() {
        AppTestHost.logIn("rhea@reader.example")
        val main = AppTestHost.startMain(R.id.main_bottom_nav_mine).get()
        main.requireViewById<View>(R.id.account_center_header_nick).performClick()
        val profile = AppTestHost.next<ProfileActivity>(main)
        profile.requireViewById<View>(R.id.cl_reading_preference).performClick()
        val first = AppTestHost.started(profile, ReadingPreferenceActivity::class.java)
        val list = first.get().requireViewById<RecyclerView>(R.id.rv_prefers_list)
        // Rows arrive asynchronously, so wait for a shown first row; getChildAt(0) would return
        // null before then.
        assertTrue(AppTestHost.idleUntil { list.childCount > 0 && list.getChildAt(0).isShown })

        list.getChildAt(0).requireViewById<View>(R.id.iv_preferred).performClick()
        // Destroying the first screen leaves no in-memory state that the second visit could reuse.
        first.pause().stop().destroy()

        profile.requireViewById<View>(R.id.cl_reading_preference).performClick()
        val again = AppTestHost.next<ReadingPreferenceActivity>(profile)
        val adapter = { (again.requireViewById<RecyclerView>(R.id.rv_prefers_list).adapter as ReadingPrefersAdapter).data }
        // Waiting for at least two rows makes the next check mean one pick among several, not a
        // list of one.
        assertTrue(AppTestHost.idleUntil { adapter().size >= 2 })
        // The indices of rows whose selected is 1 must be exactly [0]. For example, selected flags
        // [1, 0, 0] give [0], while [0, 1, 0] or [1, 1, 0] fail.
        assertEquals(listOf(0), adapter().mapIndexedNotNull { i, item -> i.takeIf { item.selected == 1 } })
    }
}

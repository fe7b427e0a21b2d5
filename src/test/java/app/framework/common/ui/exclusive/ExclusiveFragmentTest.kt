/*
 * Opens the featured tab, taps the Fantasy channel, and checks that only that channel's page lists
 * a Fantasy book and not an unrelated one.
 */
package app.framework.common.ui.exclusive

import host.AppTestHost
import host.AppTestHost.texts
import host.StoreTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.ficcaopop.com.R

/** Channel tab: a tap on a channel of the Discover strip shows that channel's books only. */
class ExclusiveFragmentTest : StoreTest() {

    @Test
    fun aChannelTabShowsItsGenresBooks() {
        val activity = AppTestHost.startMain(R.id.main_bottom_nav_featured).get()
        val strip = activity.requireViewById<android.view.View>(R.id.main_type_tab)
        // This wait is not asserted; it only lets the strip fill so the tap can find the tab.
        AppTestHost.idleUntil { "Fantasy" in texts(strip) }

        AppTestHost.tap(strip, "Fantasy")

        // The page is looked up again on each call, since the channel fragment and its view may
        // not exist yet; an empty list stands in meanwhile.
        val page = {
            AppTestHost.fragments(activity).filterIsInstance<ExclusiveFragment>()
                .firstOrNull { it.arguments?.getString("channel_name") == "Fantasy" }?.view?.let(::texts).orEmpty()
        }
        assertTrue(AppTestHost.idleUntil { "The Lantern Keeper" in page() })
        // Checked only after the page has loaded, so the absence is meaningful.
        assertFalse("Rent Is Due on Mars Street" in page())
    }
}

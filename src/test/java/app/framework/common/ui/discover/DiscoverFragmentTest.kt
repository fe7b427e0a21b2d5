package app.framework.common.ui.discover

import host.AppTestHost
import host.AppTestHost.texts
import host.StoreTest
import org.junit.Assert.assertTrue
import org.junit.Test
import com.ficcaopop.com.R

/** Discover tab: from the start, the Discover tab shows the backend's channels in its strip. */
class DiscoverFragmentTest : StoreTest() {

    @Test
    fun theDiscoverTabShowsTheBackendsChannels() {
        val activity = AppTestHost.startMain(R.id.main_bottom_nav_featured).get()

        val channels = listOf("All", "Fantasy", "Urban", "Romance", "Mystery")
        assertTrue(AppTestHost.idleUntil { texts(activity.requireViewById<android.view.View>(R.id.main_type_tab)).containsAll(channels) })
    }
}

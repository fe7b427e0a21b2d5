package app.framework.common.ui.home

import host.AppTestHost
import host.AppTestHost.texts
import host.StoreTest
import org.junit.Assert.assertTrue
import org.junit.Test
import com.ficcaopop.com.R

/** Featured home feed: the Discover tab's featured page shows the backend's store sections and their books. */
class HomeFragmentTest : StoreTest() {

    @Test
    fun theFeaturedPageShowsTheStoreSections() {
        val activity = AppTestHost.startMain(R.id.main_bottom_nav_featured).get()

        val feed = { AppTestHost.fragments(activity).filterIsInstance<HomeFragment>().firstOrNull()?.view?.let(::texts).orEmpty() }
        val shown = AppTestHost.idleUntil { feed().containsAll(listOf("Editor's Picks", "Trending Now", "The Lantern Keeper")) }
        assertTrue(feed().toString(), shown)
    }
}

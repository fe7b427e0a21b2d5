package app.framework.common.ui.genre

import host.AppTestHost
import host.AppTestHost.texts
import host.StoreTest
import org.junit.Assert.assertTrue
import org.junit.Test
import com.ficcaopop.com.R

/** Genres tab: from the start, the Genres tab lists the backend's genres and tags. */
class GenreFragmentTest : StoreTest() {

    @Test
    fun theGenresTabListsGenresAndTags() {
        val activity = AppTestHost.startMain(R.id.main_bottom_nav_genres).get()

        assertTrue(AppTestHost.idleUntil { texts(activity).containsAll(listOf("Fantasy", "Mystery", "Tags", "Slow Burn")) })
    }
}

package app.framework.common.ui.search

import host.AppTestHost
import host.AppTestHost.texts
import host.StoreTest
import org.junit.Assert.assertTrue
import org.junit.Test

/** Search page (J19): before anything is typed, it shows the backend's hot words and trending books. */
class SearchActivityTest : StoreTest() {

    @Test
    fun theSearchPageShowsHotWordsAndTrendingBooks() {
        val activity = AppTestHost.open<SearchActivity>("ficcaopop://navigator/search")

        assertTrue(AppTestHost.idleUntil { texts(activity).containsAll(listOf("lighthouse", "romance", "Trending searches", "The Lantern Keeper")) })
    }
}

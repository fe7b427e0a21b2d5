package app.framework.common.ui.search.result

import host.AppTestHost
import host.AppTestHost.texts
import host.StoreTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import app.framework.common.ui.search.SearchActivity

/** Search results (J20): the search link with a keyword lists the matching books, and only those. */
class SearchResultFragmentTest : StoreTest() {

    @Test
    fun aKeywordListsTheMatchingBooks() {
        val activity = AppTestHost.open<SearchActivity>("ficcaopop://navigator/search?keyword=lantern")

        val results = { AppTestHost.fragments(activity).filterIsInstance<SearchResultFragment>().firstOrNull()?.view?.let(::texts).orEmpty() }
        assertTrue(AppTestHost.idleUntil { "The Lantern Keeper" in results() })
        assertFalse("Letters to the Lighthouse" in results())
    }
}

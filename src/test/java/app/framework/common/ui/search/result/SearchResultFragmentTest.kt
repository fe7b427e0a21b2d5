package app.framework.common.ui.search.result

import host.AppTestHost
import host.AppTestHost.texts
import host.StoreTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import app.framework.common.ui.search.SearchActivity
import app.framework.common.ui.home.tag.TagBookListActivity
import com.ficcaopop.com.R

/** Search results (J20): the search link with a keyword lists the matching books, and only those; the filter panel offers their sorts, statuses and tags. */
class SearchResultFragmentTest : StoreTest() {

    @Test
    fun aKeywordListsTheMatchingBooks() {
        val activity = AppTestHost.open<SearchActivity>("ficcaopop://navigator/search?keyword=lantern")

        val results = { AppTestHost.fragments(activity).filterIsInstance<SearchResultFragment>().firstOrNull()?.view?.let(::texts).orEmpty() }
        assertTrue(AppTestHost.idleUntil { "The Lantern Keeper" in results() })
        assertFalse("Letters to the Lighthouse" in results())
        // A book's tag opens that tag's list.
        AppTestHost.tap(activity.window.decorView, "Adventure")
        assertTrue(AppTestHost.next<TagBookListActivity>(activity).let { tag -> AppTestHost.idleUntil { "The Lantern Keeper" in texts(tag) } })
        // The filter panel offers the results' sorts, statuses and tags.
        AppTestHost.tap(activity.requireViewById(R.id.search_filter))
        assertTrue(AppTestHost.idleUntil { texts(activity).containsAll(listOf("Top rated", "Ongoing", "Adventure")) })
    }
}

package app.framework.common.ui.search.result

import host.AppTestHost
import host.AppTestHost.texts
import host.StoreTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import app.framework.common.ui.search.SearchActivity
import app.framework.common.ui.home.tag.TagBookListActivity
import android.view.View
import com.ficcaopop.com.R
import io.reactivex.android.schedulers.AndroidSchedulers
import resource.ResourceState

/** Search results: the search link with a keyword lists the matching books, and only those; the filter panel offers their sorts, statuses and tags. */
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

    /** A panel closed by a tap outside it keeps the applied filters: reopened and applied unchanged, the status chip stays and so does the narrowed list. */
    @Test
    fun aPanelClosedOutsideKeepsItsFilters() {
        val activity = AppTestHost.open<SearchActivity>("ficcaopop://navigator/search?keyword=second%20chance")
        val screen = { AppTestHost.fragments(activity).filterIsInstance<SearchResultFragment>().firstOrNull() }
        val results = { screen()?.view?.let(::texts).orEmpty() }
        assertTrue(AppTestHost.idleUntil { results().containsAll(listOf("Rent Is Due on Mars Street", "Letters to the Lighthouse")) })
        val fragment = screen()!!
        val panel = fragment.filterLayout
        val chips = { texts(fragment.requireView().requireViewById<View>(R.id.filter_group)) }
        val open = { AppTestHost.tap(fragment.requireView().requireViewById(R.id.search_filter)); assertTrue(AppTestHost.idleUntil { "Completed" in texts(panel) }) }
        open()
        AppTestHost.tap(panel, "Completed")
        AppTestHost.tap(panel, "Apply")
        assertTrue(AppTestHost.idleUntil { "Completed" in chips() && results().let { "Rent Is Due on Mars Street" in it && "Letters to the Lighthouse" !in it } })
        // Opened again and closed by a tap on its backdrop, below its choices.
        open()
        AppTestHost.tap(panel.getChildAt(0))
        assertFalse(panel.isShown)
        // Opened once more and applied unchanged: the search (answered after the screen's own subscriber has shown it) keeps the status.
        val answers = fragment.searchViewModel.searchResults.observeOn(AndroidSchedulers.mainThread()).test()
        open()
        AppTestHost.tap(panel, "Apply")
        assertTrue(AppTestHost.idleUntil { answers.values().any { it.state == ResourceState.Idle } })
        assertTrue("Completed" in chips())
        assertTrue(results().let { "Rent Is Due on Mars Street" in it && "Letters to the Lighthouse" !in it })
    }
}

package app.framework.common.ui.home.tag

import host.AppTestHost
import host.AppTestHost.texts
import host.StoreTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.recyclerview.widget.RecyclerView
import com.ficcaopop.com.R
import stubs.backend.StoreSteps

/** Books by tag (J18): the tag's link lists the books with that tag, and only those; its status filter narrows them. */
class TagBookListActivityTest : StoreTest() {

    @Test
    fun theTagLinkListsTheTaggedBooks() {
        val activity = shows<TagBookListActivity>("ficcaopop://navigator/tagbooks?keyword=Second%20Chance", listOf("Letters to the Lighthouse", "Rent Is Due on Mars Street"), "The Lantern Keeper")
        // Filtered by Status "Completed": only the completed book stays.
        status(activity, "Completed")
        assertTrue(AppTestHost.idleUntil { texts(activity).let { "Letters to the Lighthouse" !in it && "Rent Is Due on Mars Street" in it } })
        // A filter that matches nothing ("Adventure" has only an ongoing book) empties the list.
        val adventure = shows<TagBookListActivity>("ficcaopop://navigator/tagbooks?keyword=Adventure", listOf("The Lantern Keeper"), "Rent Is Due on Mars Street")
        status(adventure, "Completed")
        assertTrue(AppTestHost.idleUntil { texts(adventure).let { "Nothing here yet" in it && "The Lantern Keeper" !in it } })
    }

    private fun status(activity: TagBookListActivity, status: String) {
        AppTestHost.tap(activity.requireViewById(R.id.search_filter))
        val panel = { AppTestHost.find(activity.window.decorView) { it is FilterLayout } }
        assertTrue(AppTestHost.idleUntil { status in panel()?.let(::texts).orEmpty() })
        AppTestHost.tap(panel()!!, status)
        AppTestHost.tap(panel()!!, "Apply")
    }

    /** The page past the end ends the list: its only tagged book shows once, and no page is asked again. */
    @Test
    fun aListShowsEachBookOnceAndEnds() {
        val activity = AppTestHost.open<TagBookListActivity>("ficcaopop://navigator/tagbooks?keyword=Detective&section_id=2")
        val list = activity.requireViewById<RecyclerView>(R.id.recycler_view)

        assertTrue(AppTestHost.idleUntil { "No more" in texts(activity) })
        // A user scrolling to the end of the list once more.
        list.scrollBy(0, 10)
        list.scrollBy(0, -10)
        list.scrollBy(0, 10)
        AppTestHost.idleUntil { "No more" in texts(activity) }
        assertEquals(1, texts(activity).count { it == "The Quiet Room at Ashcombe" })
    }

    /** A list that reached its end pages on again for a new filter's result of more than a page (25 tagged books, 21 of them ongoing). */
    @Test
    fun aNewFilterPagesOnAfterTheEnd() {
        StoreSteps.addBooks("Cultivation Story", 25, genre = 1, tag = 16, completed = 4)
        val activity = AppTestHost.open<TagBookListActivity>("ficcaopop://navigator/tagbooks?keyword=Cultivation")
        val list = activity.requireViewById<RecyclerView>(R.id.recycler_view)
        // A user scrolling to the end until the list has all its books (and the end row).
        val toTheEnd = { rows: Int -> AppTestHost.idleUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); list.adapter!!.itemCount == rows && "No more" in texts(activity) } }

        assertTrue(toTheEnd(25 + 1))
        status(activity, "Ongoing")
        assertTrue(toTheEnd(21 + 1))
    }
}

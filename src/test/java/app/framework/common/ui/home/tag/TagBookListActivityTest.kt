package app.framework.common.ui.home.tag

import host.AppTestHost
import host.AppTestHost.texts
import host.StoreTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.recyclerview.widget.RecyclerView
import com.ficcaopop.com.R

/** Books by tag (J18): the tag's link lists the books with that tag, and only those; its status filter narrows them. */
class TagBookListActivityTest : StoreTest() {

    @Test
    fun theTagLinkListsTheTaggedBooks() {
        val activity = shows<TagBookListActivity>("ficcaopop://navigator/tagbooks?keyword=Second%20Chance", listOf("Letters to the Lighthouse", "Rent Is Due on Mars Street"), "The Lantern Keeper")
        // Filtered by Status "Completed": only the completed book stays.
        completed(activity)
        assertTrue(AppTestHost.idleUntil { texts(activity).let { "Letters to the Lighthouse" !in it && "Rent Is Due on Mars Street" in it } })
        // A filter that matches nothing ("Adventure" has only an ongoing book) empties the list.
        val adventure = shows<TagBookListActivity>("ficcaopop://navigator/tagbooks?keyword=Adventure", listOf("The Lantern Keeper"), "Rent Is Due on Mars Street")
        completed(adventure)
        assertTrue(AppTestHost.idleUntil { texts(adventure).let { "Nothing here yet" in it && "The Lantern Keeper" !in it } })
    }

    private fun completed(activity: TagBookListActivity) {
        AppTestHost.tap(activity.requireViewById(R.id.search_filter))
        val panel = { AppTestHost.find(activity.window.decorView) { it is FilterLayout } }
        assertTrue(AppTestHost.idleUntil { "Completed" in panel()?.let(::texts).orEmpty() })
        AppTestHost.tap(panel()!!, "Completed")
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
}

package app.framework.common.ui.home.tag

import host.AppTestHost
import host.AppTestHost.texts
import host.StoreTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.recyclerview.widget.RecyclerView
import com.ficcaopop.com.R

/** Books by tag (J18): the tag's link lists the books with that tag, and only those. */
class TagBookListActivityTest : StoreTest() {

    @Test
    fun theTagLinkListsTheTaggedBooks() {
        shows<TagBookListActivity>("ficcaopop://navigator/tagbooks?keyword=Slow%20Burn", listOf("Letters to the Lighthouse"), "The Lantern Keeper")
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

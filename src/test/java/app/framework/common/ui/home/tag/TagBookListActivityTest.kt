package app.framework.common.ui.home.tag

import host.AppTestHost
import host.AppTestHost.texts
import host.StoreTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.ficcaopop.com.R

/** Books by tag (J18): the tag's link lists the books with that tag, and only those. */
@RunWith(RobolectricTestRunner::class)
class TagBookListActivityTest : StoreTest() {

    @Test
    fun theTagLinkListsTheTaggedBooks() {
        val activity = AppTestHost.open<TagBookListActivity>("ficcaopop://navigator/tagbooks?keyword=Slow%20Burn")

        assertTrue(AppTestHost.idleUntil { "Letters to the Lighthouse" in texts(activity) })
        assertFalse("The Lantern Keeper" in texts(activity))
    }

    /** The page past the end ends the list: its only tagged book shows once, and no page is asked again. */
    @Test
    fun aListShowsEachBookOnceAndEnds() {
        val activity = AppTestHost.open<TagBookListActivity>("ficcaopop://navigator/tagbooks?keyword=Detective&section_id=2")
        val list = activity.requireViewById<androidx.recyclerview.widget.RecyclerView>(com.ficcaopop.com.R.id.recycler_view)

        assertTrue(AppTestHost.idleUntil { "No more" in texts(activity) })
        // A user scrolling to the end of the list once more.
        list.scrollBy(0, 10)
        list.scrollBy(0, -10)
        list.scrollBy(0, 10)
        AppTestHost.idleUntil { "No more" in texts(activity) }
        assertEquals(1, texts(activity).count { it == "The Quiet Room at Ashcombe" })
    }
}

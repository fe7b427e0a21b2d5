package app.framework.common.ui.home.tag

import host.AppTestHost
import host.AppTestHost.texts
import host.StoreSteps
import host.StoreTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Books by tag (J18): the tag's link lists the books with that tag, and only those. */
@RunWith(RobolectricTestRunner::class)
class TagBookListActivityTest : StoreTest() {

    @Test
    fun theTagLinkListsTheTaggedBooks() {
        val activity = StoreSteps.open<TagBookListActivity>("tagbooks?keyword=Slow%20Burn")

        assertTrue(AppTestHost.idleUntil { "Letters to the Lighthouse" in texts(activity) })
        assertFalse("The Lantern Keeper" in texts(activity))
    }
}

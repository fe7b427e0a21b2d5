package app.framework.common.ui.home.more

import host.AppTestHost
import host.AppTestHost.texts
import host.StoreTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** "More" list (J13): a store section's "more" link lists that section's books, here the completed ones. */
@RunWith(RobolectricTestRunner::class)
class HomeMoreActivityTest : StoreTest() {

    @Test
    fun theMoreLinkListsTheSectionsBooks() {
        val activity = AppTestHost.open<HomeMoreActivity>("ficcaopop://navigator/more/4")

        assertTrue(AppTestHost.idleUntil { texts(activity).containsAll(listOf("Completed Stories", "Rent Is Due on Mars Street")) })
        assertFalse("The Lantern Keeper" in texts(activity))
    }
}

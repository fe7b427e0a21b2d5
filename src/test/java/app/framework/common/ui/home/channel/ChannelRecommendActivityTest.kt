package app.framework.common.ui.home.channel

import host.AppTestHost
import host.AppTestHost.texts
import host.StoreTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Channel recommend page (J11): the channel's link shows that genre's sections and books only. */
@RunWith(RobolectricTestRunner::class)
class ChannelRecommendActivityTest : StoreTest() {

    @Test
    fun theChannelLinkShowsItsGenresBooks() {
        val activity = AppTestHost.open<ChannelRecommendActivity>("ficcaopop://navigator/channel/3")

        assertTrue(AppTestHost.idleUntil { texts(activity).containsAll(listOf("Romance", "Letters to the Lighthouse")) })
        assertFalse("The Lantern Keeper" in texts(activity))
    }
}

package app.framework.common.ui.home.channel

import host.StoreTest
import org.junit.Test

/** Channel recommend page (J11): the channel's link shows that genre's sections and books only. */
class ChannelRecommendActivityTest : StoreTest() {

    @Test
    fun theChannelLinkShowsItsGenresBooks() {
        shows<ChannelRecommendActivity>("ficcaopop://navigator/channel/3", listOf("Romance", "Letters to the Lighthouse"), "The Lantern Keeper")
    }
}

package app.framework.common.ui.home.channel

import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.ficcaopop.com.R
import host.AppTestHost
import host.StoreTest
import org.junit.Assert.assertTrue
import org.junit.Test

/** Channel recommend page: the channel's link shows that genre's sections and books only; its Back leaves it. */
class ChannelRecommendActivityTest : StoreTest() {

    @Test
    fun theChannelLinkShowsItsGenresBooks() {
        val channel = shows<ChannelRecommendActivity>("ficcaopop://navigator/channel/3", listOf("Romance", "Letters to the Lighthouse"), "The Lantern Keeper")
        val toolbar = channel.requireViewById<Toolbar>(R.id.toolbar)
        AppTestHost.tap(AppTestHost.find(toolbar) { it is ImageButton && it.drawable == toolbar.navigationIcon }!!)
        assertTrue(AppTestHost.idleUntil { channel.isFinishing })
    }
}

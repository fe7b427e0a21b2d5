package app.framework.common.ui.ranking.more

import host.AppTestHost
import host.AppTestHost.texts
import host.StoreTest
import org.junit.Assert.assertTrue
import org.junit.Test
import app.framework.common.ui.home.tag.TagBookListActivity

/** Rankings: the ranking link shows the first ranking, the most read book first, and another ranking is picked from the column of rankings; a book's tag opens that tag's list. */
class RankingMoreActivityTest : StoreTest() {

    @Test
    fun theRankingLinkShowsTheBooksMostReadFirst() {
        val activity = AppTestHost.open<RankingMoreActivity>("ficcaopop://navigator/ranking")

        assertTrue(AppTestHost.idleUntil { texts(activity).containsAll(listOf("Popular", "The Quiet Room at Ashcombe")) })
        val shown = texts(activity)
        assertTrue(shown.toString(), shown.indexOf("Letters to the Lighthouse") < shown.indexOf("The Quiet Room at Ashcombe"))
        // A book's tag opens that tag's list.
        AppTestHost.tap(activity.window.decorView, "Adventure")
        assertTrue(AppTestHost.next<TagBookListActivity>(activity).let { tag -> AppTestHost.idleUntil { "The Lantern Keeper" in texts(tag) } })
        // Another ranking from the column of rankings: the best rated first.
        AppTestHost.tap(activity.window.decorView, "Top Rated")
        assertTrue(AppTestHost.idleUntil { texts(activity).let { it.indexOf("The Quiet Room at Ashcombe") in 0 until it.indexOf("Rent Is Due on Mars Street") } })
    }
}

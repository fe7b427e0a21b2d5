package app.framework.common.ui.home.recommend

import host.AppTestHost
import host.AppTestHost.texts
import host.StoreTest
import org.junit.Assert.assertTrue
import org.junit.Test

/** Sub-recommend page: the section's link shows the section under its name with its books. */
class SubRecommendActivityTest : StoreTest() {

    @Test
    fun theRecommendLinkShowsTheSectionsBooks() {
        val activity = AppTestHost.open<SubRecommendActivity>("ficcaopop://navigator/recommend/2")

        assertTrue(AppTestHost.idleUntil { texts(activity).containsAll(listOf("Trending Now", "Letters to the Lighthouse", "The Quiet Room at Ashcombe")) })
    }
}

package group.deny.ad.core

import android.app.Application
import com.elritix.common.network.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import host.AppTest

/** The ad configs come from the backend into the ads database, and each ad shown is counted there. */
@Config(application = Application::class)
class AdsDataRepositoryTest : AppTest() {

    @Test
    fun fetchedConfigsAreStoredForTheUserAndShowsAreCounted() {
        val components = AdsComponents(RuntimeEnvironment.getApplication(), ApiClient())
        components.userIdProvider = { 7 }
        val repository = AdsDataRepository(components)
        val dao = components.adDatabase.databaseHolder.a.adConfigDao()

        val config = repository.fetchAdsConfig().blockingGet()
        assertEquals("stand-in-rewarded-1", config.configs.getValue("reward_item_list").adId)
        assertEquals(listOf("reward_item_list", "plug_screen", "reader_fullscreen_native"), repository.getAllConfigFlow().blockingFirst().map { it.page })
        assertEquals(0, dao.getConfigs(8).size)

        repository.recordAdPage("reward_item_list")
        val shown = dao.getConfigs(7).single { it.page == "reward_item_list" }
        assertEquals(4, shown.showNum)
        assertTrue(shown.lastShowTime > 0)

        // A later fetch replaces the user's configs but keeps the time each page last showed an ad.
        repository.fetchAdsConfig().blockingGet()
        assertEquals(shown.lastShowTime, dao.getConfigs(7).single { it.page == "reward_item_list" }.lastShowTime)
    }
}

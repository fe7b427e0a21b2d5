package group.deny.common

import android.content.Context
import androidx.work.WorkInfo
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.SystemDataRepository
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import worker.BackgroundWorkUtil

/**
 * The app-id binding: a first launch's deferred link from Google ads (the one Firebase Analytics
 * stores for the app) sets the "gads" channel on the main screen, and BindAppIdWorker binds it with
 * the analytics distinct id on the backend.
 */
class BindAppIdWorkerTest : AppTest() {

    @Test
    fun theChannelOfAGoogleAdsLinkIsBoundOnTheBackend() {
        val email = "channel@money.example"
        AppTestHost.startWith(email, "BindAppIdWorker")

        RuntimeEnvironment.getApplication().getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE)
            .edit().putString("deeplink", "ficcaopop://navigator/novel/detail/101?ndl_campaign_id=g1").apply()

        val distinctId = { (RepositoryProvider.createSystemRepository() as SystemDataRepository).sessionStore.cache.j("distinct_id", "") }
        val bound = { AppTestHost.backend.attribution(email).orEmpty() }
        assertTrue(AppTestHost.idleUntil { bound()["from_channel"] == "gads" && bound()["distinct_id"] == distinctId() })
        // The bind the backend took ends the work: it succeeds, and is not left to be retried.
        assertTrue(AppTestHost.idleUntil { BackgroundWorkUtil.workManager.getWorkInfosByTag("BindAppIdWorker").get().any { it.state == WorkInfo.State.SUCCEEDED } })
    }
}

package group.deny.app.data.worker

import android.net.Uri
import app.framework.common.AttributionListener
import app.framework.common.MatrixApplication
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/**
 * The ad-convert report: the "ndl_" parameters of a deferred link that AppsFlyer hands the app
 * reach the main screen, and AdCovertWorker reports them, with the install time, to the backend.
 */
class AdCovertWorkerTest : AppTest() {

    @Test
    fun theDeferredLinksParametersAreReportedToTheBackend() {
        val email = "convert@money.example"
        AppTestHost.startWith(email, "AdCovertWorker")
        val application = RuntimeEnvironment.getApplication() as MatrixApplication

        val link = Uri.encode("ficcaopop://navigator/novel/detail/101?ndl_campaign_id=c7&ndl_ad_id=a9&ref=x")
        AttributionListener(application).onConversionDataSuccess(mapOf("af_ddl" to link))

        val report = { AppTestHost.backend.attribution(email).orEmpty() }
        assertTrue(AppTestHost.idleUntil { "ndl_install_time" in report() })
        assertEquals("c7", report()["ndl_campaign_id"])
        assertEquals("a9", report()["ndl_ad_id"])
    }
}

package app.framework.common.ui.web

import android.net.Uri
import android.webkit.WebView
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * In-app web pages (J65): the `act?url=` link loads the page in the screen's WebView, and when the
 * page has loaded the JS bridge tells it about the app (registerHandler).
 */
class ExternalWebActivityTest : AppTest() {

    @Test
    fun theActLinkLoadsThePageAndTheBridgeRegistersTheApp() {
        val page = AppTestHost.backend.baseUrl() + "/report?book_id=101"
        val activity = AppTestHost.open<ExternalWebActivity>("ficcaopop://navigator/act?url=" + Uri.encode(page))
        val webView = activity.findViewById<WebView>(R.id.web_view)!!
        val shadow = shadowOf(webView)
        assertEquals(page, shadow.lastLoadedUrl)

        shadow.webViewClient.onPageFinished(webView, page)
        AppTestHost.idleUntil { shadow.lastEvaluatedJavascript != null }
        assertTrue(shadow.lastEvaluatedJavascript, shadow.lastEvaluatedJavascript.startsWith("InteractorProxy.registerHandler({"))
    }
}

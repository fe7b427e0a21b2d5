package app.framework.common.ui.web

import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * In-app web pages: the `act?url=` link loads the page in the screen's WebView, the bridge script
 * the page asks for is served from the app, and when the page has loaded the JS bridge tells it about the
 * app (registerHandler). The title bar's menu reloads the page, and sends a report of what is wrong with it.
 */
class ExternalWebActivityTest : AppTest() {

    @Test
    fun theActLinkLoadsThePageAndTheBridgeRegistersTheApp() {
        val page = AppTestHost.backend.baseUrl() + "/report?book_id=101"
        val activity = AppTestHost.open<ExternalWebActivity>("ficcaopop://navigator/act?url=" + Uri.encode(page))
        val webView = activity.findViewById<WebView>(R.id.web_view)!!
        val shadow = shadowOf(webView)
        assertEquals(page, shadow.lastLoadedUrl)

        @Suppress("DEPRECATION")
        val script = shadow.webViewClient.shouldInterceptRequest(webView, "https://h5.storyhub.example/js/interactor_proxy.js")!!
        assertTrue(script.data.bufferedReader().readText().let { "InteractorProxy" in it && "registerHandler" in it && "callbackHandler" in it })
        shadow.webViewClient.onPageFinished(webView, page)
        AppTestHost.idleUntil { shadow.lastEvaluatedJavascript != null }
        assertTrue(shadow.lastEvaluatedJavascript, shadow.lastEvaluatedJavascript.startsWith("InteractorProxy.registerHandler({"))

        val menu = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu
        menu.performIdentifierAction(menu.getItem(0).itemId, 0)
        assertTrue(AppTestHost.idleUntil { AppTestHost.dialogOf<MenuDialog>(activity) != null })
        AppTestHost.tap(AppTestHost.dialogOf<MenuDialog>(activity)!!, "Refresh")
        assertTrue(AppTestHost.idleUntil { shadow.reloadInvocations == 1 })
        menu.performIdentifierAction(menu.getItem(0).itemId, 0)
        assertTrue(AppTestHost.idleUntil { AppTestHost.dialogOf<MenuDialog>(activity) != null })
        AppTestHost.tap(AppTestHost.dialogOf<MenuDialog>(activity)!!, "Report a problem")
        assertTrue(AppTestHost.idleUntil { AppTestHost.dialogOf<WebReportDialog>(activity) != null })
        val report = AppTestHost.dialogOf<WebReportDialog>(activity)!!
        report.findViewById<EditText>(R.id.report_error_edit_input)!!.setText("The page shows no chapters.")
        AppTestHost.tap(report.findViewById<View>(R.id.submit)!!)
        assertTrue(AppTestHost.idleUntil { AppTestHost.dialogOf<WebReportDialog>(activity) == null && AppTestHost.backend.reports().any { it.startsWith("web_error") } })
    }
}

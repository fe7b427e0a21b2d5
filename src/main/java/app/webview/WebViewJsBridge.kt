/*
 * Connects a WebView page to native code through calls on InteractorProxy in the page. callJs
 * builds an InteractorProxy method call from a name and a JSON text and posts it to the WebView.
 * sendCallback uses it to deliver results to callbackHandler, and InteractorWebViewClient uses it
 * to send device details to registerHandler after each page load. The same client serves some page
 * resources from app assets or from files listed in PackageFileIndex instead of the network.
 * Whenever a check fails, it falls back to the default WebViewClient handling.
 */
package app.webview

import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.offline.PackageFileIndex
import com.elritix.compontent.jsbridge.offline.util.FileUtils
import app.offline.H5Config
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.TimeZone
import java.util.regex.Pattern

class WebViewJsBridge(webView: WebView) {

    /**
     * Held weakly so the bridge does not keep the WebView alive; once the WebView is collected,
     * callbacks are dropped.
     */
    @JvmField
    var webViewRef: WeakReference<WebView>

    init {
        webViewRef = WeakReference(webView)
    }

    fun sendCallback(str: String, jSONObject: JSONObject) {
        // Wraps the result as name and params. A JSON failure is only printed, and whatever was
        // already put is still sent.
        val jSONObject2 = JSONObject()
        try {
            jSONObject2.put("name", str)
            jSONObject2.put("params", jSONObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val webView = webViewRef.get()
        if (webView != null) {
            callJs(webView, "callbackHandler", jSONObject2.toString())
        }
    }

    abstract class InteractorWebViewClient : WebViewClient() {

        // App name reported to the page when the handler is registered
        abstract val appName: String

        /**
         * Runs after each page finishes, so the page gets registerHandler again on every load. The
         * operator field is the SIM operator and network country joined by a semicolon, and
         * device_model is brand and model joined by a space.
         */
        override fun onPageFinished(webView: WebView, str: String?) {
            super.onPageFinished(webView, str)
            val appName = this.appName
            val release = Build.VERSION.RELEASE
            val timeZoneId = TimeZone.getDefault().id
            val telephonyManager = webView.context.getSystemService("phone") as TelephonyManager
            val sb2 =
                telephonyManager.simOperator + ";" + telephonyManager.networkCountryIso
            val sb3 = Build.BRAND + " " + Build.MODEL
            val jSONObject = JSONObject()
            try {
                jSONObject.put("version", "1.3.0")
                jSONObject.put("scheme", "ficcaopop")
                jSONObject.put("platform", "Android")
                jSONObject.put("system", release)
                jSONObject.put("app_name", appName)
                jSONObject.put("fc", "1")
                jSONObject.put("timezone", timeZoneId)
                jSONObject.put("operator", sb2)
                jSONObject.put("device_model", sb3)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            callJs(webView, "registerHandler", jSONObject.toString())
        }


        @Suppress("DEPRECATION")
        final override fun shouldInterceptRequest(
            webView: WebView,
            webResourceRequest: WebResourceRequest
        ): WebResourceResponse? {
            // Both overrides are final and the request form funnels into the URL form, so
            // subclasses cannot bypass the local-file checks.
            return shouldInterceptRequest(webView, webResourceRequest.url.toString())
        }

        final override fun shouldInterceptRequest(
            webView: WebView, str: String?
        ): WebResourceResponse? {
            System.currentTimeMillis()
            if (str != null) {
                val listOfResKeys = InteractorResourceFilter.resourceKeywords
                // Only http(s) requests to a trusted host are served locally
                var reset = false
                if (str.startsWith("http://") || str.startsWith("https://")) {
                    val host = Uri.parse(str).host
                    if (host != null) {
                        // Matches the host by suffix against H5Config.hybridDomains. A non-http
                        // URL, or a host that ends with no entry, goes straight to the default
                        // handling.
                        reset = H5Config.hybridDomains.any { host.endsWith(it) }
                    }
                }
                if (reset) {
                    val segment = Uri.parse(str).lastPathSegment
                    // The last path segment must contain one of the InteractorResourceFilter
                    // keywords; a segment with no match falls through to the default handling at
                    // the end.
                    if (segment != null && segment.isNotEmpty() &&
                        listOfResKeys.any { segment.contains(it) }
                    ) {
                        // The proxy script always comes from the app assets, whatever the file
                        // index holds.
                        if ("interactor_proxy.js" == segment) {
                            var httpLocalFile: InputStream? = null
                            try {
                                httpLocalFile = webView.context.assets.open("interactor_proxy.js")
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            return WebResourceResponse("text/javascript", "UTF-8", httpLocalFile)
                        }
                        val fileIndex = PackageFileIndex.fileIndex
                        if (fileIndex.isEmpty()) {
                            return super.shouldInterceptRequest(webView, str)
                        }
                        // The suffix is the text after the last dot, so app.min.js gives js. The
                        // index key is FileUtils.md5 of the whole segment.
                        val split = Pattern.compile("\\.").split(segment)
                        var fileSuffix : String? = split[split.size - 1]
                        var filePath = fileIndex[FileUtils.md5(segment)]
                        if (filePath == null) {
                            return super.shouldInterceptRequest(webView, str)
                        }
                        val file = File(filePath)
                        if (!file.exists()) {
                            return super.shouldInterceptRequest(webView, str)
                        }
                        System.currentTimeMillis()
                        var fileInputStream : InputStream? = null
                        try {
                            fileInputStream  = FileInputStream(file)
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }
                        // Only css, js and html map to a MIME type; any other suffix closes the
                        // stream and falls back to the default handling.
                        when (fileSuffix) {
                            "css" -> return WebResourceResponse("text/css", "UTF-8", fileInputStream)
                            "js" -> return WebResourceResponse("text/javascript", "UTF-8", fileInputStream)
                            "html" -> {
                                file.name
                                return WebResourceResponse("text/html", "UTF-8", fileInputStream)
                            }
                        }
                        fileInputStream?.close()
                        return super.shouldInterceptRequest(webView, str)
                    }
                } else {
                    return super.shouldInterceptRequest(webView, str)
                }
            }
            return super.shouldInterceptRequest(webView, str)
        }

    }

    companion object {

        @JvmStatic
        fun callJs(webView: WebView, str: String, str2: String) {
            // The JSON text is spliced in as the call argument, so callbackHandler with {"a":1}
            // gives InteractorProxy.callbackHandler({"a":1}). post hands the string to
            // JsCallRunnable on the view's message queue.
            val format = String.format("InteractorProxy.%s(%s)", str, str2)
            webView.post(JsCallRunnable(webView, format))
        }
    }
}

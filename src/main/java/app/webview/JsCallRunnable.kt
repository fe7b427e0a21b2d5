package app.webview

import android.webkit.WebView

/**
 * Runs one JavaScript call in the page, posted by WebViewJsBridge.callJs to the WebView's UI thread.
 */
class JsCallRunnable(private val webView: WebView, private val script: String) : Runnable {
    override fun run() {
        webView.evaluateJavascript(script, null)
    }
}

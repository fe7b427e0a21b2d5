package app.webview

/**
 * Which requested files WebViewJsBridge looks up in the offline H5 packages: a path segment must
 * contain one of these (the proxy script, and the css, js and html files that it serves from disk).
 */
object InteractorResourceFilter {
    @JvmField
    val resourceKeywords: List<String> = listOf("interactor_proxy.js", ".css", ".js", ".html")
}

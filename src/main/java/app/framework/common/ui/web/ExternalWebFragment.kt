package app.framework.common.ui.web

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.framework.common.BaseFragment
import app.ui.binding.WebPageBinding
import app.webview.WebViewJsBridge
import com.ficcaopop.com.R
import navigation.UrlRouter
import java.io.File

/**
 * In-app web page: loads [url] in a WebView with the app's JS bridge (the page is told about the
 * app on each load, offline H5 packages are served from disk), a progress bar, pull-to-refresh
 * and, unless hidden, a title bar that shows the page title. Links of the app's own scheme are
 * routed inside the app.
 */
class ExternalWebFragment : BaseFragment<WebPageBinding>() {

    private val url: String by lazy { arguments?.getString("url").orEmpty() }
    private val showTitleBar: Boolean by lazy { arguments?.getBoolean("show_title_bar", true) ?: true }
    private val isHelpCenter: Boolean by lazy { arguments?.getBoolean("help_center", false) ?: false }
    val sourceBookId: String by lazy { arguments?.getString("source_book_id") ?: "0" }

    lateinit var jsBridge: WebViewJsBridge

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebPageBinding =
        WebPageBinding.bind(inflater.inflate(R.layout.web_page, container, false))

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.header.visibility = if (showTitleBar && !isHelpCenter) View.VISIBLE else View.GONE
        mBinding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        mBinding.toolbar.inflateMenu(R.menu.external_web_menu)
        mBinding.toolbar.setOnMenuItemClickListener { onMenuItemClick(this, it) }

        val webView = mBinding.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        jsBridge = WebViewJsBridge(webView)
        webView.webViewClient = object : WebViewJsBridge.InteractorWebViewClient() {
            override val appName: String get() = getString(R.string.app_name)

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding?.webProgress?.visibility = View.VISIBLE
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Pages of the web load here; links of the app's own scheme open app screens.
                if (url.startsWith("http")) return false
                return UrlRouter().dispatch(requireContext(), Uri.parse(url))
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                val binding = binding ?: return
                binding.webProgress.progress = newProgress
                binding.webProgress.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                binding?.toolbar?.title = title
            }
        }
        mBinding.webRefreshLayout.setOnRefreshListener {
            mBinding.webProgress.progress = 0
            mBinding.webProgress.visibility = View.VISIBLE
            mBinding.webView.reload()
            mBinding.webRefreshLayout.isRefreshing = false
        }
        webView.loadUrl(url)
    }

    fun reload() {
        binding?.webView?.reload()
    }

    /** The page's menu (MenuDialog): back, forward, reload, or report the page. */
    fun showMenu() {
        ViewModelProvider(requireActivity())[ReportPhotoViewModel::class.java].message.value = binding?.webView?.title
        MenuDialog().apply { actionListener = ::onMenuAction }.show(childFragmentManager, "MenuDialog")
    }

    private fun onMenuAction(action: Action) {
        val webView = binding?.webView ?: return
        when (action) {
            Action.BACK -> if (webView.canGoBack()) webView.goBack()
            Action.FORWARD -> if (webView.canGoForward()) webView.goForward()
            Action.REFRESH -> reload()
            Action.REPORT -> {
                (childFragmentManager.findFragmentByTag("MenuDialog") as? MenuDialog)?.dismiss()
                // The report form offers a screenshot of the page as it is now.
                val shot = File(requireContext().cacheDir, "web_report.png")
                val bitmap = Bitmap.createBitmap(webView.width.coerceAtLeast(1), webView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                webView.draw(Canvas(bitmap))
                shot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 90, it) }
                WebReportDialog().apply {
                    arguments = bundleOf(WebReportDialog.WEB_URL to (webView.url ?: url), WebReportDialog.PHOTO_FILE to shot.path)
                }.show(childFragmentManager, "WebReportDialog")
            }
        }
    }

    /** Back goes back in the page's history first. */
    fun canGoBack(): Boolean = binding?.webView?.canGoBack() == true

    fun goBack() {
        binding?.webView?.goBack()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A screen opened from the page (log-in, top-up) may have changed what it shows.
        binding?.webView?.reload()
    }

    override fun onDestroyView() {
        binding?.webView?.destroy()
        super.onDestroyView()
    }

    companion object {
        /** Read by the shared listener classes; it carries no state. */
        @JvmField
        val companion: Companion = this

        @JvmStatic
        fun newInstance(
            url: String,
            showTitleBar: Boolean = true,
            isHelpCenter: Boolean = false,
            sourceBookId: String = "0"
        ): ExternalWebFragment = ExternalWebFragment().apply {
            arguments = bundleOf(
                "url" to url,
                "show_title_bar" to showTitleBar,
                "help_center" to isHelpCenter,
                "source_book_id" to sourceBookId
            )
        }

        /** The title bar's menu: the page's menu, whose Refresh reloads the page. */
        @JvmStatic
        fun onMenuItemClick(fragment: ExternalWebFragment, item: MenuItem): Boolean {
            fragment.showMenu()
            return true
        }
    }
}

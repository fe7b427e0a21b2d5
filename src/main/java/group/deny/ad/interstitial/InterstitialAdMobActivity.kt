/*
 * Shows the ad for one page key taken from the launch intent. The activity registers as the
 * delegate's listener in onCreate, then asks for the ad on every onStart. It closes itself once
 * the delegate reports the "plug_screen" position.
 */
package group.deny.ad.interstitial

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import config.AdConfig
import group.deny.ad.admob.AdFragmentProvider
import group.deny.ad.admob.AdStateListener
import group.deny.ad.admob.LoadingState

//用来展示插屏广告
class InterstitialAdMobActivity : AppCompatActivity(), AdStateListener {

    companion object {
        internal const val EXTRA_AD_PAGE_KEY = "ad_page_key"
    }

    var pageKey: String = ""
    /**
     * The lambda reads pageKey when called rather than when built, so calls made after onCreate
     * see the intent's value.
     */
    val adDelegate: AdFragmentProvider = AdFragmentProvider(this) {
        arrayListOf(
            pageKey
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent
        bundle?.let {
            pageKey = it.getStringExtra(EXTRA_AD_PAGE_KEY) ?: ""
        }
        adDelegate.value.addCallback(this)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on each return to the foreground, so showAd is requested again every time.
        adDelegate.value.showAd(pageKey)
    }

    override fun incrementShowCount(page: String, count: Int) {
    }

    override fun onLoadingStateChanged(loadingState: LoadingState) {
    }

    override fun onPositionUpdated(page: String) {
        // Only "plug_screen" closes the activity; every other page is ignored.
        when (page) {
            "plug_screen" -> finish()
        }
    }

    override fun setAdConfigs(configs: MutableMap<String, AdConfig>) {
    }

    override fun onLoadStateUpdated(loadingState: LoadingState) {
    }

}

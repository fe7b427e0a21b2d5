/*
 * Shows a native ad full-screen for the page key passed in its arguments. onAttach reads that key
 * before the base onCreate registers the listener, so pages() already returns it. In onViewCreated
 * the fragment asks the delegate for that page's ad state. Only a RewardedHolder result is bound
 * into the native ad view. The close button finishes the host activity, and onDestroyView destroys
 * the held ad.
 */
package group.deny.ad.interstitial

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.nativead.NativeAd
import config.AdConfig
import databinding.FragmentInterstitialBinding
import group.deny.ad.admob.AdHolder
import group.deny.ad.admob.LoadingState
import group.deny.ad.admob.R

class InterstitialFragment : AdBaseFragment<FragmentInterstitialBinding>() {

    /**
     * Kept so onDestroyView can destroy it.
     */
    var nativeAd: NativeAd? = null

    var pageKey: String = ""

    companion object {
        private const val EXTRA_AD_PAGE_KEY = "ad_page_key"
        fun newInstance(pageKey: String = "") = InterstitialFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_AD_PAGE_KEY, pageKey)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreate, so the key is set before the base class registers with
        // the delegate.
        pageKey = arguments?.getString(EXTRA_AD_PAGE_KEY, "") ?: ""
    }

    override fun pages(): ArrayList<String> {
        return arrayListOf(
            pageKey
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentInterstitialBinding {
        // With a null parent, the root's layout attributes are not resolved against the container.
        return FragmentInterstitialBinding.bind(
            inflater.inflate(R.layout.fragment_interstitial, null, false)
        )
    }

    override fun onDestroyView() {
        // Runs before super, which nulls the binding.
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For any other holder type, the views stay as inflated and only the close button is
        // wired.
        when (val adResult = adsDelegate.value.getAdState(pageKey)) {
            is AdHolder.RewardedHolder -> {
                nativeAd = adResult.loadedAd
                binding!!.apply {
                    mediaView.mediaContent
                    // Registering these asset views with the NativeAdView lets the ad SDK treat
                    // taps on them as ad clicks.
                    nativeAdView.callToActionView = callToAction
                    nativeAdView.bodyView = body
                    nativeAdView.iconView = icon
                    nativeAdView.mediaView = mediaView
                    nativeAd?.run {
                        // If the ad has no icon, the icon view is hidden.
                        if (icon != null) {
                            nativeAdView.iconView?.let {
                                it.visibility = View.VISIBLE
                                (it as AppCompatImageView).setImageDrawable(this.icon?.drawable)
                            }
                        } else {
                            nativeAdView.iconView?.visibility = View.GONE
                        }
                        this.mediaContent?.let {
                            binding!!.mediaView.setMediaContent(it)
                        }
                        this@apply.callToAction.text = this.callToAction
                        this@apply.headline.text = this.headline
                        // A null or empty body hides the view, so an ad with body "" shows only
                        // the headline and the button.
                        if (body.isNullOrEmpty()) {
                            this@apply.body.visibility = View.GONE
                        } else {
                            this@apply.body.text = this.body
                            this@apply.body.visibility = View.VISIBLE
                        }
                        // Called after the assets are filled and registered, so the view is bound
                        // to a populated layout.
                        nativeAdView.setNativeAd(this)
                        nativeAdView.advertiserView?.isEnabled = false
                        nativeAdView.iconView?.isEnabled = false
                    }
                }
            }
            else -> {}
        }

        binding!!.closeButton.setOnClickListener {
            // Closes the whole host activity, not just this fragment.
            requireActivity().finish()
        }
    }

    override fun incrementShowCount(page: String, position: Int) {
    }

    override fun onLoadingStateChanged(loadingState: LoadingState) {
    }

    override fun onPositionUpdated(page: String) {
    }

    override fun setAdConfigs(configs: MutableMap<String, AdConfig>) {
    }

}

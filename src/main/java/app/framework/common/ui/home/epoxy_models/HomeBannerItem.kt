/*
 * Wraps a RecommendBannerView carousel: it feeds the carousel the banners and relays taps and
 * visibility changes. setupBanners needs banners assigned first; it wraps each banner in a
 * BannerWrapper and registers click and indicator listeners. onScrollStateChanged stores the
 * scroll state: 5 reports the current banner as shown and 6 reports it as hidden. While the stored
 * state is 5, every indicator move reports the newly selected banner as shown.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.framework.common.widgets.RecommendBannerView
import com.ficcaopop.com.R
import app.ui.binding.HomeBannerBinding
import java.util.Objects
import app.model.StoreRecommendBanner

class HomeBannerItem(context: Context) : FrameLayout(context, null, 0) {

    private val binding: HomeBannerBinding by lazy {
        HomeBannerBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
        )
    }

    /**
     * Starts at 6, the hidden state, so indicator moves report nothing until
     * onScrollStateChanged(5) arrives.
     */
    private var scrollState = 6

    fun debugDump() {
        // Results are unused; the calls only force the binding to be created.
        Objects.toString(binding.rootView)
        System.identityHashCode(this)
    }

    /**
     * Must be set before setupBanners or a state 5 or 6 callback.
     */
    lateinit var banners: List<StoreRecommendBanner>

    var listener: ((Int, StoreRecommendBanner) -> Unit)? = null
    /**
     * Arguments are the banner, its position, and true when shown or false when hidden.
     */
    var visibleChangeListener: ((StoreRecommendBanner, Int, Boolean) -> Unit)? = null

    fun onScrollStateChanged(newState: Int) {
        // States 5 and 6 report the current banner as shown or hidden; other states are ignored.
        when (newState) {
            // States 3 and 4 only store the value, which also stops indicator moves from
            // reporting; for example, 5 followed by 3 silences later swipes.
            3 -> {
                Objects.toString(binding.rootView)
                scrollState = newState
            }
            4 -> {
                Objects.toString(binding.rootView)
                scrollState = newState
            }
            5 -> {
                Objects.toString(binding.rootView)
                // Uses the carousel's current index directly as the index into banners, because
                // setData received the banners in the same order.
                visibleChangeListener?.invoke(banners[currentBannerPosition], currentBannerPosition, true)
                scrollState = newState
            }
            6 -> {
                Objects.toString(binding.rootView)
                visibleChangeListener?.invoke(banners[currentBannerPosition], currentBannerPosition, false)
                scrollState = newState
            }
        }
    }

    fun setupBanners() {
        with(binding.recommendBanner) {
            imageOptions.placeholderRes = R.drawable.banner_placeholder
            imageOptions.errorRes = R.drawable.banner_placeholder
        }

        // Keeps one wrapper per banner in the same order, so positions from the carousel can index
        // banners directly.
        binding.recommendBanner.setData(banners.map { BannerWrapper(it) })

        binding.recommendBanner.setOnItemClickListener { position, _ ->
            listener?.invoke(position, banners[position])
        }

        // For example, after state 5, swiping to position 2 reports banners[2], position 2, true.
        binding.recommendBanner.setOnIndicatorPositionChangedListener { position ->
            if (scrollState == 5) {
                visibleChangeListener?.invoke(banners[position], position, true)
            }
        }
    }

    /**
     * Current position of the banner view.
     */
    private val currentBannerPosition: Int
        get() = binding.recommendBanner.getCurrentIndex()

    /**
     * Adapts a StoreRecommendBanner to the carousel's item interface: img becomes the image URL,
     * title the name, and the banner itself the item.
     */
    inner class BannerWrapper(private val banner: StoreRecommendBanner) : RecommendBannerView.BannerItem {

        override fun getImageUrl() = banner.img

        override fun getName() = banner.title

        override fun getItem() = banner
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

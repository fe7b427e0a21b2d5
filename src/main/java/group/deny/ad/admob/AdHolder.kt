/*
 * Tracks the load state and load time of one ad slot. Each subclass starts in LOADING, stamped
 * with the elapsed-realtime clock at construction, and has a nullable field for the loaded ad
 * object. Freshness is measured against a 50-minute window from that stamp.
 */
package group.deny.ad.admob

import android.os.SystemClock
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import java.util.concurrent.TimeUnit

/**
 * isExpired and isLoaded are not opposites. A holder still LOADING at 10 minutes is neither. At 51
 * minutes it is expired whatever its state, and FAILED counts as expired at once. loadTime is a
 * val, so restarting the window takes a new holder.
 */
sealed class AdHolder(
    var state: LoadingState,
    val loadTime: Long,
) {

    /**
     * 广告已过期或加载失败
     */
    fun isExpired(): Boolean =
        SystemClock.elapsedRealtime() - this.loadTime > TimeUnit.MINUTES.toMillis(50) || state == LoadingState.FAILED

    /**
     * 广告加载成功且未过期
     */
    fun isLoaded(): Boolean =
        SystemClock.elapsedRealtime() - this.loadTime <= TimeUnit.MINUTES.toMillis(50) && state == LoadingState.LOADED

    class InterstitialHolder(id: String) :
        AdHolder(LoadingState.LOADING, SystemClock.elapsedRealtime()) {

        var loadedAd: RewardedAd? = null
    }

    class RewardedHolder(id: String) :
        AdHolder(LoadingState.LOADING, SystemClock.elapsedRealtime()) {
        var loadedAd: NativeAd? = null
    }

    class BannerHolder(id: String) :
        AdHolder(LoadingState.LOADING, SystemClock.elapsedRealtime()) {

        var loadedAd: AdView? = null
    }

    class NativeHolder(id: String) :
        AdHolder(LoadingState.LOADING, SystemClock.elapsedRealtime()) {

        var loadedAd: InterstitialAd? = null
    }
}

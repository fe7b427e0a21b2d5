package group.deny.ad.admob

import android.os.SystemClock
import com.google.android.gms.ads.AdView
import java.util.concurrent.TimeUnit

/**
 * An ad stays valid for 50 minutes after loadTime. Loaded at 0, it is still loaded at exactly 50
 * min and expired just after. A LOADING holder inside the window is neither loaded nor expired.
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

    /**
     * loadTime is stamped when the holder is built, not when the ad arrives.
     */
    class InterstitialHolder(id: String) :
        AdHolder(LoadingState.LOADING, SystemClock.elapsedRealtime()) {

        var loadedAd: f5.c_2? = null
    }

    class RewardedHolder(id: String) :
        AdHolder(LoadingState.LOADING, SystemClock.elapsedRealtime()) {
        var loadedAd: d5.a_2? = null
    }

    class BannerHolder(id: String) :
        AdHolder(LoadingState.LOADING, SystemClock.elapsedRealtime()) {

        var loadedAd: AdView? = null
    }

    class NativeHolder(id: String) :
        AdHolder(LoadingState.LOADING, SystemClock.elapsedRealtime()) {

        var loadedAd: z4.a_2? = null
    }
}

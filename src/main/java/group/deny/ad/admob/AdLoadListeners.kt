package group.deny.ad.admob

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** A native ad that failed to load marks its holder failed, so the next request loads again. */
class NativeAdStateListener(
    val key: String,
    val adManager: AdManager,
    val adHolder: AdHolder.RewardedHolder,
) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        adHolder.state = LoadingState.FAILED
    }
}

/** Keeps the loaded interstitial in its holder, or marks the holder failed. */
class RewardedAdLoadListener(
    val key: String,
    val adHolder: AdHolder.NativeHolder,
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        adHolder.loadedAd = ad
        adHolder.state = LoadingState.LOADED
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        adHolder.state = LoadingState.FAILED
    }
}

/** Keeps the loaded banner in its holder and tells the banner's load state to the screens. */
class AdViewLoadListener(
    val key: String,
    val adHolder: AdHolder.BannerHolder,
    val adView: AdView,
    val adManager: AdManager,
) : AdListener() {
    override fun onAdLoaded() {
        adHolder.loadedAd = adView
        adHolder.state = LoadingState.LOADED
        adManager.bannerLoadingState.postValue(LoadingState.LOADED)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        adHolder.state = LoadingState.FAILED
        adManager.bannerLoadingState.postValue(LoadingState.FAILED)
    }
}

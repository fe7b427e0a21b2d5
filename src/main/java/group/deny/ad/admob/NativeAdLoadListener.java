/*
 * Listens for a native ad to finish loading and records the result in the holder it was given.
 */
package group.deny.ad.admob;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {

    public final String adId;

    public final AdHolder.RewardedHolder holder;

    public NativeAdLoadListener(String adId, AdHolder.RewardedHolder holder) {
        this.adId = adId;
        this.holder = holder;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        String id = this.adId;
        AdHolder.RewardedHolder nativeHolder = this.holder;
        Intrinsics.checkNotNullParameter(id, "$id");
        Intrinsics.checkNotNullParameter(nativeHolder, "$native");
        nativeAd.getBody();
        // The ad is stored before the state becomes LOADED, so anything that reacts to LOADED
        // finds the ad already set.
        nativeHolder.setLoadedAd(nativeAd);
        nativeHolder.setState(LoadingState.LOADED);
    }
}

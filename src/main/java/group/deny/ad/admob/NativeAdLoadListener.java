package group.deny.ad.admob;

import kotlin.jvm.internal.Intrinsics;

import nativeads.LoadedNativeAd;

public final class NativeAdLoadListener implements LoadedNativeAd.OnLoadedListener {

    public final String adId;

    public final AdHolder.RewardedHolder holder;

    public NativeAdLoadListener(String adId, AdHolder.RewardedHolder holder) {
        this.adId = adId;
        this.holder = holder;
    }

    @Override
    public final void onNativeAdLoaded(LoadedNativeAd nativeAd) {
        String id = this.adId;
        AdHolder.RewardedHolder nativeHolder = this.holder;
        kotlin.c_2<AdManager> lazy = AdManager.instance$delegate;
        Intrinsics.checkNotNullParameter(id, "$id");
        Intrinsics.checkNotNullParameter(nativeHolder, "$native");
        nativeAd.getBody();
        // The ad is stored before the state changes, so a holder in LOADED state already has
        // loadedAd set.
        nativeHolder.loadedAd = nativeAd;
        nativeHolder.setState(LoadingState.LOADED);
    }
}

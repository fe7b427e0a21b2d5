/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), an ad service that is not rebuilt here: the served
 * version predates the API the app calls. Only the members the app calls; each load is filled on the
 * main thread with a plain ad made here from what the load was given (StandInAd), or fails through
 * the same callbacks (an empty ad unit id, or no fill while AdRequest.fill is off).
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInAd;

public abstract class RewardedAd {
    /** The reward each show earns: one of what the app names in its verification options (the ad's page), or "reward". */
    public static void load(Context context, String adUnitId, AdRequest request, final RewardedAdLoadCallback callback) {
        AdRequest.load(adUnitId, callback, null, () -> {
            final StandInAd ad = new StandInAd(context, adUnitId);
            callback.onAdLoaded(new RewardedAd() {
                private FullScreenContentCallback contentCallback;
                private ServerSideVerificationOptions options;

                @Override
                public void setServerSideVerificationOptions(ServerSideVerificationOptions options) { this.options = options; }

                @Override
                public void setFullScreenContentCallback(FullScreenContentCallback callback) { contentCallback = callback; }

                @Override
                public FullScreenContentCallback getFullScreenContentCallback() { return contentCallback; }

                @Override
                public void show(Activity activity, final OnUserEarnedRewardListener listener) {
                    final String type = options == null || options.getCustomData().isEmpty() ? "reward" : options.getCustomData();
                    ad.show(activity, contentCallback, () -> listener.onUserEarnedReward(new RewardItem() {
                        @Override
                        public int getAmount() { return 1; }

                        @Override
                        public String getType() { return type; }
                    }));
                }
            });
        });
    }

    public abstract void setServerSideVerificationOptions(ServerSideVerificationOptions options);
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
    public abstract FullScreenContentCallback getFullScreenContentCallback();
    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}

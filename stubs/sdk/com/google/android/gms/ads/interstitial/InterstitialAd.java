/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), an ad service that is not rebuilt here: the served
 * version predates the API the app calls. Only the members the app calls; each load is filled on the
 * main thread with a plain ad made here from what the load was given (StandInAd), or fails through
 * the same callbacks (an empty ad unit id, or no fill while AdRequest.fill is off).
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.StandInAd;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        AdRequest.load(adUnitId, callback, null, () -> {
            final StandInAd ad = new StandInAd(context, adUnitId);
            callback.onAdLoaded(new InterstitialAd() {
                private FullScreenContentCallback contentCallback;

                @Override
                public void setFullScreenContentCallback(FullScreenContentCallback callback) { contentCallback = callback; }

                @Override
                public FullScreenContentCallback getFullScreenContentCallback() { return contentCallback; }

                @Override
                public void show(Activity activity) { ad.show(activity, contentCallback, null); }
            });
        });
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
    public abstract FullScreenContentCallback getFullScreenContentCallback();
    public abstract void show(Activity activity);
}

/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), an ad service that is not rebuilt here: the served
 * version predates the API the app calls. Only the members the app calls; each load is filled on the
 * main thread with a plain ad made here from what the load was given (StandInAd), or fails through
 * the same callbacks (an empty ad unit id, or no fill while AdRequest.fill is off).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public AdSize getAdSize() { return adSize; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    /** A banner shows the made ad's headline and body as one line of text. */
    public void loadAd(AdRequest request) {
        AdRequest.load(adUnitId, null, adListener, () -> {
            StandInAd ad = new StandInAd(getContext(), adUnitId);
            android.widget.TextView text = new android.widget.TextView(getContext());
            text.setText(ad.headline + ": " + ad.body);
            removeAllViews();
            addView(text);
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public void resume() {}
    public void pause() {}
    public void destroy() {}
}

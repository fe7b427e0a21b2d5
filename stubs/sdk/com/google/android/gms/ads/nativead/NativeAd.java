/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), an ad service that is not rebuilt here: the served
 * version predates the API the app calls. Only the members the app calls; each load is filled on the
 * main thread with a plain ad made here from what the load was given (StandInAd), or fails through
 * the same callbacks (an empty ad unit id, or no fill while AdRequest.fill is off).
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.StandInAd;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public abstract String getHeadline();
    public abstract String getBody();
    public abstract String getCallToAction();
    public abstract Image getIcon();
    public abstract MediaContent getMediaContent();
    public abstract void destroy();

    /** The native ad of this stand-in: the made ad's texts, with no icon or media (no art is fetched). */
    public static NativeAd madeFor(final StandInAd ad) {
        return new NativeAd() {
            @Override
            public String getHeadline() { return ad.headline; }

            @Override
            public String getBody() { return ad.body; }

            @Override
            public String getCallToAction() { return ad.callToAction; }

            @Override
            public Image getIcon() { return null; }

            @Override
            public MediaContent getMediaContent() { return null; }

            @Override
            public void destroy() {}
        };
    }
}

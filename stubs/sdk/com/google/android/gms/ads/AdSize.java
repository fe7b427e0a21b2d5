/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), an ad service that is not rebuilt here: the served
 * version predates the API the app calls. Only the members the app calls; each load is filled on the
 * main thread with a plain ad made here from what the load was given (StandInAd), or fails through
 * the same callbacks (an empty ad unit id, or no fill while AdRequest.fill is off).
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored adaptive banner: the given width in dp, 50 dp high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
}

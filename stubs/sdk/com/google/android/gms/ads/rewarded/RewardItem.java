/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), an ad service that is not rebuilt here: the served
 * version predates the API the app calls. Only the members the app calls; each load is filled on the
 * main thread with a plain ad made here from what the load was given (StandInAd), or fails through
 * the same callbacks (an empty ad unit id, or no fill while AdRequest.fill is off).
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();
    String getType();
}

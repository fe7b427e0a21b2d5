/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), an ad service that is not rebuilt here: the served
 * version predates the API the app calls. Only the members the app calls; each load is filled on the
 * main thread with a plain ad made here from what the load was given (StandInAd), or fails through
 * the same callbacks (an empty ad unit id, or no fill while AdRequest.fill is off).
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Whether loads are filled; a test turns it off to see the app's no-fill path. */
    public static volatile boolean fill = true;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /**
     * Ends a load on the main thread, as the SDK does: [onFilled] runs with the ad made for the ad unit,
     * or the callbacks hear why there is none.
     */
    public static void load(final String adUnitId, final AdLoadCallback<?> callback, final AdListener listener, final Runnable onFilled) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LoadAdError error = null;
                if (adUnitId == null || adUnitId.isEmpty()) {
                    error = new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid request: no ad unit id.", "com.google.android.gms.ads");
                } else if (!fill) {
                    error = new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
                }
                if (error == null) {
                    onFilled.run();
                    return;
                }
                if (callback != null) callback.onAdFailedToLoad(error);
                if (listener != null) listener.onAdFailedToLoad(error);
            }
        });
    }
}

/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), an ad service that is not rebuilt here: the served
 * version predates the API the app calls. Only the members the app calls; no ad is ever filled, so
 * every load ends in onAdFailedToLoad with ERROR_CODE_NO_FILL, on the main thread.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** Every load of this stand-in ends here: nothing fills an ad. */
    static void noFill(final AdLoadCallback<?> callback, final AdListener listener) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LoadAdError error = new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
                if (callback != null) callback.onAdFailedToLoad(error);
                if (listener != null) listener.onAdFailedToLoad(error);
            }
        });
    }

    public static <T> void load(AdLoadCallback<T> callback) {
        noFill(callback, null);
    }
}

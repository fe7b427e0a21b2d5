/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), an ad service that is not rebuilt here: the served
 * version predates the API the app calls. Only the members the app calls; each load is filled on the
 * main thread with a plain ad made here from what the load was given (StandInAd), or fails through
 * the same callbacks (an empty ad unit id, or no fill while AdRequest.fill is off).
 */
package com.google.android.gms.ads.rewarded;

public final class ServerSideVerificationOptions {
    private final String userId;
    private final String customData;

    private ServerSideVerificationOptions(String userId, String customData) {
        this.userId = userId;
        this.customData = customData;
    }

    public String getUserId() { return userId; }
    public String getCustomData() { return customData; }

    public static final class Builder {
        private String userId = "";
        private String customData = "";

        public Builder setUserId(String userId) { this.userId = userId; return this; }
        public Builder setCustomData(String customData) { this.customData = customData; return this; }
        public ServerSideVerificationOptions build() { return new ServerSideVerificationOptions(userId, customData); }
    }
}

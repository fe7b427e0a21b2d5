/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), an ad service that is not rebuilt here: the served
 * version predates the API the app calls. Only the members the app calls; each load is filled on the
 * main thread with a plain ad made here from what the load was given (StandInAd), or fails through
 * the same callbacks (an empty ad unit id, or no fill while AdRequest.fill is off).
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The plain ad this stand-in fills a load with: nothing is fetched, so it advertises the app that asked
 * for it (its own label), says which ad unit it was made for, and has no image or video.
 */
public final class StandInAd {
    public final String adUnitId;
    public final String headline;
    public final String body;
    public final String callToAction;
    private boolean shown;

    public StandInAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
        this.headline = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        this.body = "An ad made on this device for ad unit " + adUnitId + ".";
        this.callToAction = "Open";
    }

    /**
     * Shows the ad over [activity] full screen until the user closes it, telling [callback] as the SDK
     * does; [onShown] runs once it is on screen (a rewarded ad earns its reward there). A full-screen ad
     * shows once: a second show fails.
     */
    public void show(Activity activity, final FullScreenContentCallback callback, Runnable onShown) {
        if (shown || activity == null || activity.isFinishing()) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(shown ? 1 : 4,
                        shown ? "The ad has already been shown." : "The ad can not be shown when the app is not in the foreground.",
                        "com.google.android.gms.ads"));
            }
            return;
        }
        shown = true;
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        for (String text : new String[]{headline, body}) {
            TextView view = new TextView(activity);
            view.setText(text);
            view.setGravity(Gravity.CENTER);
            content.addView(view);
        }
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        content.addView(close);
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        if (onShown != null) onShown.run();
    }
}

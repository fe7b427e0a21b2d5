/*
 * Receives shared-preference change callbacks and, when the changed key is exactly "deeplink" and
 * its stored string is not null, hands that string to the owning MatrixApplication's
 * handleFirebaseDeepLink.
 */
package app.framework.common;

import android.content.SharedPreferences;


public final class DeeplinkPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final MatrixApplication app;

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        MatrixApplication application = this.app;
        int defaultIndex = MatrixApplication.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        // areEqual compares "deeplink" with key by value, so any other key returns here without
        // reading the preferences; a removed value reads back as null and is skipped.
        if (kotlin.jvm.internal.Intrinsics.areEqual("deeplink", key)) {
            String string = sharedPreferences.getString(key, null);
            if (string != null) {
                application.handleFirebaseDeepLink(string);
            }
        }
    }

    public DeeplinkPrefsListener(MatrixApplication matrixApplication) {
        this.app = matrixApplication;
    }
}

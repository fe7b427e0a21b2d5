package app.framework.common;

import android.content.SharedPreferences;

import com.airbnb.epoxy.l0_2;

/**
 * Passes a stored "deeplink" preference to the application each time that key changes. Changes to
 * other keys are ignored.
 */
public final class DeeplinkPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final MatrixApplication app;

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        MatrixApplication application = this.app;
        int defaultIndex = MatrixApplication.DEFAULT_INDEX;
        l0_2.j(application, "this$0");
        l0_2.j(sharedPreferences, "sharedPreferences");
        l0_2.j(key, "key");
        if (l0_2.e("deeplink", key)) {
            // An absent or removed value reads back as null and is skipped.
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

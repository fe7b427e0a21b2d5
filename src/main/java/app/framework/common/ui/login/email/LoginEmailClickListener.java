/*
 * Shared single-instance click listener. Apart from reading LoginEmailFragment.DEFAULT_INT, a
 * click only reports the view to the analytics auto-track helper.
 */
package app.framework.common.ui.login.email;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class LoginEmailClickListener implements View.OnClickListener {
    public static final LoginEmailClickListener INSTANCE = new LoginEmailClickListener();

    @Override
    public final void onClick(View view) {
        int i4 = LoginEmailFragment.DEFAULT_INT;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

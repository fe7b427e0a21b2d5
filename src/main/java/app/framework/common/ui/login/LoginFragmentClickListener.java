/*
 * Shared single-instance click listener. Apart from reading LoginFragment.defaultIndex, a click
 * only reports the view to the analytics auto-track helper.
 */
package app.framework.common.ui.login;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class LoginFragmentClickListener implements View.OnClickListener {
    public static final LoginFragmentClickListener INSTANCE = new LoginFragmentClickListener();

    @Override
    public final void onClick(View view) {
        int i4 = LoginFragment.defaultIndex;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

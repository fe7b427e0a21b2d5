/*
 * Shared single-instance click listener. A click reads the companion of
 * LoginEmailVerifyCodeFragment and reports the view to the analytics auto-track helper, and does
 * nothing else.
 */
package app.framework.common.ui.login.email;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class LoginEmailVerifyCodeClickListener implements View.OnClickListener {
    public static final LoginEmailVerifyCodeClickListener INSTANCE = new LoginEmailVerifyCodeClickListener();

    @Override
    public final void onClick(View view) {
        LoginEmailVerifyCodeFragment.Companion companion = LoginEmailVerifyCodeFragment.Companion;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

/*
 * Dialog button listener that starts LoginActivity from the held activity for a result with
 * request code 100, then reports the click and button index to the analytics auto-track helper.
 */
package app.framework.common.ui.login;

import android.content.DialogInterface;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class LoginRedirectClickListener implements DialogInterface.OnClickListener {
    public final LoginExpiredAlertActivity activity;

    public LoginRedirectClickListener(LoginExpiredAlertActivity loginExpiredAlertActivity) {
        this.activity = loginExpiredAlertActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i4) {
        LoginExpiredAlertActivity loginExpiredAlertActivity = this.activity;
        int i5 = LoginExpiredAlertActivity.defaultCode;
        Intrinsics.checkNotNullParameter(loginExpiredAlertActivity, "this$0");
        // Android returns the login result to this activity's onActivityResult with request code
        // 100.
        loginExpiredAlertActivity.startActivityForResult(new Intent(loginExpiredAlertActivity, LoginActivity.class), 100);
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i4);
    }
}

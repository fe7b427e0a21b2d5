/*
 * Dialog button listener that sends the held activity back through onBackPressed, then reports the
 * dialog click and its button index to the analytics auto-track helper.
 */
package app.framework.common.ui.login;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final LoginExpiredAlertActivity activity;

    public ExitClickListener(LoginExpiredAlertActivity loginExpiredAlertActivity) {
        this.activity = loginExpiredAlertActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i4) {
        LoginExpiredAlertActivity loginExpiredAlertActivity = this.activity;
        int i5 = LoginExpiredAlertActivity.defaultCode;
        // The activity is checked for null here, so a listener built with null throws on the
        // click, not at construction.
        Intrinsics.checkNotNullParameter(loginExpiredAlertActivity, "this$0");
        loginExpiredAlertActivity.onBackPressed();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i4);
    }
}

/*
 * Handles a click in the NoticeTipsDialog by kind. Kind 3 closes the dialog, opens the system
 * notification settings page for this app, and then reports the click to the Sensors analytics
 * tracker. Any other kind does nothing, not even tracking. Both fields are fixed at construction,
 * so one instance always runs the same action.
 */
package app.framework.common.ui.dialog;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * NoticeTipsDialog's case of the shrinker-merged app.framework.common.ui.bookdetail.ViewClickDispatcher,
 * moved here so that the dialog compiles without the other screens that class serves. target must be
 * the NoticeTipsDialog.
 */
public final class ViewClickDispatcher implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public ViewClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 3 has an action. The cast below throws ClassCastException when target is not a
        // NoticeTipsDialog.
        switch (kind) {
            case 3: {
                NoticeTipsDialog target = (NoticeTipsDialog) this.target;
                int index = NoticeTipsDialog.INITIAL_STATE;
                // Throws NullPointerException when target is null, before the dialog is touched.
                Intrinsics.checkNotNullParameter(target, "this$0");
                // The dismiss comes first, so the dialog closes even if starting the settings
                // screen later throws.
                target.dismiss();
                // Open the system notification settings for this app
                Intent intent = new Intent();
                // From API 26 the package name goes under the platform's app-package extra key,
                // while older releases get the app_package and app_uid extras instead. Each extra
                // is null when the dialog has no context.
                if (Build.VERSION.SDK_INT >= 26) {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    Context context = target.getContext();
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context != null ? context.getPackageName() : null);
                    intent.setFlags(268435456);
                } else {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    Context context2 = target.getContext();
                    intent.putExtra("app_package", context2 != null ? context2.getPackageName() : null);
                    Context context3 = target.getContext();
                    ApplicationInfo applicationInfo;
                    intent.putExtra("app_uid", (context3 == null || (applicationInfo = context3.getApplicationInfo()) == null) ? null : Integer.valueOf(applicationInfo.uid));
                }
                target.startActivity(intent);
                // Tracking runs only once startActivity has returned, so an exception from it
                // skips the report.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
        }
    }
}

package app.framework.common.ui.main;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * MainActivity's case of the shrinker-merged click dispatcher in app.framework.common.ui.bookdetail,
 * moved here so that the main screen compiles without the screens that class also serves. The type
 * chosen at construction decides how target is cast, so target must be the MainActivity.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 11:
                MainActivity mainActivity = (MainActivity) this.target;
                MainActivity.Navigator navigator = MainActivity.Navigator;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The bookdetail dispatcher's case 18 makes the same completeUpdate call from the settings screen.
                mainActivity.getInAppUpdateLifecycle().getAppUpdateManager().completeUpdate();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}

package app.framework.common.ui.home.tag;

import android.view.View;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/** Click listener that only reports the click to analytics. */
public final class TagClickListener implements View.OnClickListener {
    /**
     * One shared instance is enough because the listener holds no state and only forwards clicks
     * to analytics.
     */
    public static final TagClickListener instance = new TagClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

/*
 * A stateless click listener that only reports each click to the Sensors analytics auto-track
 * helper. The single shared instance field serves every caller.
 */
package app.framework.common.ui.library;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class TrackingClickListener implements View.OnClickListener {
    public static final TrackingClickListener instance = new TrackingClickListener();

    @Override
    public final void onClick(View view) {
        int i = LibraryFragment.INITIAL_INDEX;

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

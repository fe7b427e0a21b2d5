/*
 * A shared stateless click listener, reached through INSTANCE, that passes the tapped view to the
 * analytics auto-tracker and changes no filter state.
 */
package app.framework.common.ui.search.result;

import android.view.View;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class SearchFilterClickListener implements View.OnClickListener {
    public static final SearchFilterClickListener INSTANCE = new SearchFilterClickListener();

    public final void onClick(View view) {
        // The click itself does nothing besides being tracked.
        int noFilterId = SearchFilterLayout.NO_FILTER_ID;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

/*
 * Forwards a tap on one check-in day to the check-in callback of its MissionCheckInItem, then
 * reports the click to the Sensors Data auto-tracking helper. The callback is read from the owner
 * on each click, so a callback set or cleared after construction still takes effect.
 */
package app.framework.common.ui.rewards.epoxy;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.model.CheckInDay;
import kotlin.jvm.functions.Function1;

public final class CheckInClickListener implements View.OnClickListener {
    public final CheckInDay item;
    public final MissionCheckInItem missionCheckInItem;

    public CheckInClickListener(CheckInDay checkInDay, MissionCheckInItem missionCheckInItem) {
        this.item = checkInDay;
        this.missionCheckInItem = missionCheckInItem;
    }

    @Override
    public final void onClick(View view) {
        CheckInDay item = this.item;
        MissionCheckInItem owner = this.missionCheckInItem;
        // A day whose status is "signed" is not passed on. A null listener also drops
        // the click.
        if (!Intrinsics.areEqual(item.getStatus(), "signed")) {
            Function1 checkInListener = owner.getCheckInListener();
            if (checkInListener != null) {
                checkInListener.invoke(item);
            }
        }
        // Tracking runs for every click, including taps on signed days and taps with no callback.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

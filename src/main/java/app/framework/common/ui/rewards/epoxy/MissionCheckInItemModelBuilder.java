package app.framework.common.ui.rewards.epoxy;

import app.model.CheckInDay;
import app.model.WelfareSign;

import com.airbnb.epoxy.EpoxyController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Every setter returns the builder, so one expression can chain the calls and end in addTo.
 */
public interface MissionCheckInItemModelBuilder {
    MissionCheckInItemModelBuilder missionCheckInId();

    MissionCheckInItemModelBuilder sign(WelfareSign welfareSign);

    MissionCheckInItemModelBuilder todayPosition(int position);

    MissionCheckInItemModelBuilder checkInListener(Function1<? super CheckInDay, Unit> listener);

    MissionCheckInItemModelBuilder checkRuleListener(Function0<Unit> listener);

    void addTo(EpoxyController controller);
}

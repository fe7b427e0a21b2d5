package app.framework.common.ui.rewards.epoxy;

import app.model.AdConfig;

import com.airbnb.epoxy.EpoxyController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Every setter returns the builder, so one expression can chain the calls and end in addTo.
 */
public interface MissionAdsGroupItemModelBuilder {
    MissionAdsGroupItemModelBuilder pointWallId();

    MissionAdsGroupItemModelBuilder ads(List<AdConfig> list);

    MissionAdsGroupItemModelBuilder listener(Function1<? super List<AdConfig>, Unit> listener);

    void addTo(EpoxyController controller);
}

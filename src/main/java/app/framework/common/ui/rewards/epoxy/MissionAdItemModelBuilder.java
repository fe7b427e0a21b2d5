package app.framework.common.ui.rewards.epoxy;

import app.model.AdConfig;

import com.airbnb.epoxy.EpoxyController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Every setter returns the builder, so one expression can chain the calls and end in addTo.
 */
public interface MissionAdItemModelBuilder {
    MissionAdItemModelBuilder ad(AdConfig adConfig);

    MissionAdItemModelBuilder adClickedListener(Function1<? super AdConfig, Unit> listener);

    MissionAdItemModelBuilder withId(CharSequence charSequence);

    void addTo(EpoxyController controller);
}

package app.framework.common.ui.rewards.epoxy;

import ads.AdConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Every setter returns the builder, so one expression can chain the calls.
 */
public interface MissionAdItemModelBuilder {
    MissionAdItemModelBuilder ad(AdConfig adConfig);

    MissionAdItemModelBuilder adClickedListener(Function1<? super AdConfig, Unit> listener);

    MissionAdItemModelBuilder withId(CharSequence charSequence);
}

package app.framework.common.ui.rewards.epoxy;

import ads.AdConfig;
import kotlin.m_2;
import pd.l_2;

/**
 * Every setter returns the builder, so one expression can chain the calls.
 */
public interface MissionAdItemModelBuilder {
    MissionAdItemModelBuilder ad(AdConfig adConfig);

    MissionAdItemModelBuilder adClickedListener(l_2<? super AdConfig, m_2> listener);

    MissionAdItemModelBuilder withId(CharSequence charSequence);
}

package app.framework.common.ui.mine;

import app.framework.common.ui.home.SensorsAnalyticsViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.model.ActOperationList;

import elritix.io.component.widget.BannerView;

/**
 * A click on a banner of the Me tab: first is the MineFragment and second the banners'
 * ActOperationList; pairing other objects fails with ClassCastException.
 */
public final class MineCallback implements BannerView.OnBannerClickListener {
    public final Object first;
    public final Object second;

    public MineCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Position indexes it.list directly for the id, event id and group id. It must be within that list's
     * bounds or the lookup throws.
     */
    @Override
    public void onBannerClick(int position) {
        MineFragment fragment = (MineFragment) this.first;
        ActOperationList it = (ActOperationList) this.second;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "$it");
        ((SensorsAnalyticsViewModel) fragment.sensorsViewModel.getValue()).startOrCancelBannerShowTimer("2", String.valueOf(it.getList().get(position).getId()), String.valueOf(position), true, it.getList().get(position).getEventId(), String.valueOf(it.getList().get(position).getGroupId()));
    }
}

/*
 * A pull-to-refresh listener shared by two screens and selected by an int type. The channel
 * recommendation fragment resets its paging and reloads both its controller data and its view
 * model, while the rewards fragment only refreshes its mission view model.
 */
package app.framework.common.ui.home.channel;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.BaseFragment;
import app.framework.common.ui.rewards.RewardsFragment;

import app.ui.binding.ListPageBinding;

import com.airbnb.epoxy.l0_2;

import viewbinding.ViewBinding;

public final class ChannelRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BaseFragment fragment;
    public final int type;

    @Override
    public final void onRefresh() {
        // type 0 refreshes the channel recommendations, any other value the rewards screen
        switch (type) {
            case 0: {

                // A type of 0 requires a ChannelRecommendFragment and any other value a
                // RewardsFragment, otherwise the cast throws ClassCastException.
                final ChannelRecommendFragment channelFragment = (ChannelRecommendFragment) fragment;
                final ChannelRecommendFragment.Companion companion = ChannelRecommendFragment.Companion;
                l0_2.j(channelFragment, "this$0");
                final ViewBinding binding = channelFragment.binding;
                l0_2.g(binding);
                ((ListPageBinding) binding).refreshLayout.setRefreshing(true);
                // Paging is marked as having more data again before the reload, so load-more can
                // resume after earlier pages ran out.
                channelFragment.getLoadmoreListener().setHasMoreData(true);
                channelFragment.getChannelController().refreshData();
                channelFragment.getViewModel().refresh();
                // Recommendations are requested last, after the view model refresh has been
                // started.
                channelFragment.loadMoreRecommends();
                return;
            }
            default: {
                final RewardsFragment rewardsFragment = (RewardsFragment) fragment;
                final int default_ID = RewardsFragment.DEFAULT_ID;
                l0_2.j(rewardsFragment, "this$0");
                rewardsFragment.getMissionViewModel().refresh();
                return;
            }
        }
    }

    public ChannelRefreshListener(BaseFragment fragment, int type) {
        super();
        this.fragment = fragment;
        this.type = type;
    }
}

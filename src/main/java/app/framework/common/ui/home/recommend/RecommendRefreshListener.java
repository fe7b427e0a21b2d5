/*
 * Handles a swipe-to-refresh gesture for one of four screens by casting the stored fragment to the
 * type that kind selects and starting that screen's reload. Kind 0 delegates to the view model's
 * refresh. Kind 1 and the default case reset the view model's pager and then call fetchList with
 * 0. Kind 2 turns the spinner on itself and chooses between a full ranking request and reloading
 * page 1.
 */
package app.framework.common.ui.home.recommend;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.ui.payment.premium.PremiumListFragment;
import app.framework.common.ui.payment.premium.PremiumViewModel;
import app.framework.common.ui.ranking.RankingFragment;
import app.framework.common.ui.subscribe.batchsubscribeLog.BatchSubscribeLogFragment;
import app.framework.common.ui.subscribe.batchsubscribeLog.BatchSubscribeLogViewModel;

import app.ui.binding.RankingFragmentBinding;

import com.airbnb.epoxy.l0_2;

import viewbinding.ViewBinding;

import java.util.Collection;

/** Refresh listener shared by several fragments; kind selects which fragment it belongs to. */
public final class RecommendRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Fragment fragment;
    /**
     * 0 is the recommendations fragment, 1 the premium list, 2 the ranking and any other value the
     * batch subscribe log. It must match the fragment's real class, or the cast in onRefresh
     * throws ClassCastException.
     */
    public final int kind;

    public RecommendRefreshListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        switch (kind) {
            case 0: {
                SubRecommendFragment subRecommendFragment = (SubRecommendFragment) fragment;
                subRecommendFragment.getViewModel().refresh();
                return;
            }
            case 1: {
                PremiumListFragment premiumListFragment = (PremiumListFragment) fragment;
                PremiumViewModel model = premiumListFragment.getViewModel();
                // The pager is reset before the fetch so that the fetch runs against a fresh
                // paging state.
                model.pager.reset();
                model.fetchList(0);
                return;
            }
            case 2: {
                // Only this branch calls setRefreshing(true) itself, so the spinner shows even
                // when the refresh is started from code.
                RankingFragment rankingFragment = (RankingFragment) fragment;
                ViewBinding binding = rankingFragment.binding;
                l0_2.g(binding);
                ((RankingFragmentBinding) binding).refreshLayout.setRefreshing(true);
                Collection data = rankingFragment.getAdapter().getData();
                // Without loaded data the ranking is requested again, otherwise the first page is reloaded
                if (data == null || data.isEmpty()) {
                    rankingFragment.getViewModel().loadRanking(rankingFragment.getRankingType());
                } else {
                    rankingFragment.loadPage(1);
                }
                return;
            }
            // Covers kind 3 and every value outside 0 to 2.
            default: {
                BatchSubscribeLogFragment batchSubscribeLogFragment = (BatchSubscribeLogFragment) fragment;
                BatchSubscribeLogViewModel model = batchSubscribeLogFragment.getViewModel();
                model.pager.reset();
                model.fetchList(0);
                return;
            }
        }
    }
}

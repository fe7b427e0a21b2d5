/*
 * Reacts to a swipe-to-refresh gesture by asking the held fragment's view model to request the
 * more list again.
 */
package app.framework.common.ui.home.more;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import kotlin.jvm.internal.Intrinsics;

public final class HomeMoreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final HomeMoreFragment fragment;

    public HomeMoreRefreshListener(HomeMoreFragment homeMoreFragment) {
        this.fragment = homeMoreFragment;
    }

    @Override
    public final void onRefresh() {
        HomeMoreFragment homeMoreFragment = this.fragment;
        HomeMoreFragment.Companion companion = HomeMoreFragment.Companion;
        // Fails fast if the listener was built with a null fragment, before its view model is
        // reached.
        Intrinsics.checkNotNullParameter(homeMoreFragment, "this$0");
        homeMoreFragment.getMViewModel().requestMoreList();
    }
}

/*
 * Handles a swipe-to-refresh gesture for one of three fragments, chosen by kind: 0 for
 * ExclusiveFragment, 1 for HomeFragment, and any other value for TagBookListFragment. The two
 * home-style branches show the refresh spinner, re-enable load-more paging, refresh the
 * controller, and then ask the view model for home data with true. The tag branch only re-enables
 * paging and restarts its view model.
 */
package app.framework.common.ui.exclusive;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.framework.common.BaseFragment;
import app.framework.common.ui.home.HomeController;
import app.framework.common.ui.home.HomeFragment;
import app.framework.common.ui.home.HomeViewModel;
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;
import app.framework.common.ui.home.tag.TagBookListFragment;

import app.ui.binding.HomePageBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class PageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    /**
     * Cast per branch, so an owner that does not match its kind throws ClassCastException.
     */
    public final BaseFragment owner;

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        switch (this.kind) {
            case 0:
                {
                    ExclusiveFragment fragment = (ExclusiveFragment) this.owner;
                    // A null binding makes checkNotNull throw a NullPointerException.
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((HomePageBinding) binding).refreshLayout.setRefreshing(true);
                    LoadMoreRecyclerViewScrollListener loadMoreListener = fragment.loadMoreListener;
                    // loadMoreListener and exclusiveController are late-initialized. Reading
                    // either one before it is set throws UninitializedPropertyAccessException, and
                    // the throw null after that call is never reached.
                    if (loadMoreListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
                        throw null;
                    }
                    // Setting hasMoreData back to true lets a listener that had stopped paging
                    // load more again after the refresh.
                    loadMoreListener.setHasMoreData(true);
                    HomeController exclusiveController = fragment.exclusiveController;
                    if (exclusiveController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("exclusiveController");
                        throw null;
                    }
                    exclusiveController.refreshData();
                    // Controller data is refreshed before the page is requested again.
                    ExclusiveViewModel model = fragment.getMViewModel();
                    model.requestHomeData(true);
                    return;
                }
            case 1:
                {
                    // Same sequence as kind 0, using HomeFragment's homeController and
                    // HomeViewModel instead.
                    HomeFragment fragment = (HomeFragment) this.owner;
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((HomePageBinding) binding).refreshLayout.setRefreshing(true);
                    LoadMoreRecyclerViewScrollListener loadMoreListener = fragment.loadMoreListener;
                    if (loadMoreListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
                        throw null;
                    }
                    loadMoreListener.setHasMoreData(true);
                    HomeController homeController = fragment.homeController;
                    if (homeController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("homeController");
                        throw null;
                    }
                    homeController.refreshData();
                    HomeViewModel model = fragment.getMViewModel();
                    model.requestHomeData(true);
                    return;
                }
            default:
                {
                    // No binding or spinner call is made here; only paging is reset before
                    // getViewModel().restart() is called.
                    TagBookListFragment fragment = (TagBookListFragment) this.owner;
                    LoadMoreRecyclerViewScrollListener loadMoreListener = fragment.loadMoreListener;
                    if (loadMoreListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
                        throw null;
                    }
                    loadMoreListener.setHasMoreData(true);
                    fragment.getViewModel().restart();
                    return;
                }
        }
    }

    public PageRefreshListener(BaseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}

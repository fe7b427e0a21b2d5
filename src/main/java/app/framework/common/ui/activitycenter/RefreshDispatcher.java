/*
 * Reloads data when the user swipes to refresh, with the reload chosen by a numeric kind so one
 * listener class serves three fragments. Kind 0 re-queues the activity-center action, kind 1
 * reloads chapter subscriptions and any other value reloads subscription records. The two
 * subscription reloads clear the view model's disposables before requesting page 0.
 */
package app.framework.common.ui.activitycenter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.BaseFragment;
import app.framework.common.ui.subscribe.chaptersub.ChapterSubscribeFragment;
import app.framework.common.ui.subscribe.chaptersub.ChapterSubscribeViewModel;
import app.framework.common.ui.subscribe.record.SubscribeRecordFragment;
import app.framework.common.ui.subscribe.record.SubscribeRecordViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared swipe-to-refresh listener that reloads the fragment selected by {@code kind}.
 */
public final class RefreshDispatcher implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Values 0 and 1 select their own branches, and every other value falls to the
     * subscription-record reload.
     */
    public final int kind;
    /**
     * Cast in each branch to the fragment type that kind expects. A mismatch throws
     * ClassCastException on refresh.
     */
    public final BaseFragment target;

    public RefreshDispatcher(BaseFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 0:
                ActivityCenterFragment activityCenterFragment = (ActivityCenterFragment) this.target;
                int initialPage = ActivityCenterFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(activityCenterFragment, "this$0");
                // Unlike the click path, no loading state is shown here, since the refresh layout
                // shows its own progress.
                activityCenterFragment.getViewModel().addAction("");
                return;
            case 1:
                ChapterSubscribeFragment chapterSubscribeFragment = (ChapterSubscribeFragment) this.target;
                int initialPage2 = ChapterSubscribeFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(chapterSubscribeFragment, "this$0");
                ChapterSubscribeViewModel viewModel = chapterSubscribeFragment.getViewModel();
                // Clearing the disposables cancels any request still running, so an older response
                // cannot arrive after the fresh one.
                viewModel.getDisposables().clear();
                // Restarts from index 0 instead of the next page, so the list reloads from the
                // beginning.
                viewModel.requestChapterSubscribeData(0);
                return;
            default:
                SubscribeRecordFragment subscribeRecordFragment = (SubscribeRecordFragment) this.target;
                Intrinsics.checkNotNullParameter(subscribeRecordFragment, "this$0");
                SubscribeRecordViewModel viewModel2 = subscribeRecordFragment.getViewModel();
                viewModel2.getDisposables().clear();
                // Follows the same order as kind 1: pending work is cleared first, then loading
                // restarts from 0.
                viewModel2.loadCostBook(0);
                return;
        }
    }
}

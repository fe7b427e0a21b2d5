/*
 * Routes several kinds of UI callbacks through one object by casting the stored target to the
 * screen or widget it was built for. The constructor records the target and an integer type.
 * onItemClick and onLoadMoreRequested branch on that type, while get, onFoldChanged and
 * onChildClick ignore it and assume a fixed target class. A target that does not match its type or
 * callback fails with a ClassCastException when the callback fires.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.framework.common.ui.bookdetail.FolderTextView;
import app.framework.common.ui.feedback.detail.FeedBackDetailActivity;
import app.framework.common.ui.feedback.user.UserFeedBackFragment;
import app.framework.common.ui.mine.MineFragment;
import app.framework.common.ui.payment.premium.PremiumListFragment;
import app.framework.common.ui.search.result.SearchFilterLayout;
import app.framework.common.ui.subscribe.batchsubscribeLog.BatchSubscribeLogFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import factory.Factories;

import group.deny.app.reader.ChapterItem;

import java.util.List;

import app.model.BatchSubscribeDetail;
import app.model.MotionMenu;

import navigation.UrlRouter;

import source.ItemSource;

import elritix.io.component.widget.FlowLayout;

// Shared listener; switching_field selects which target and action a callback handles.
public final class ClickAdapterListener implements FolderTextView.FolderTextViewListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, FlowLayout.FlowLayoutListener, Factories.ActionListener,
        ChapterItem.BookDetailHolder {
    public final int switching_field;
    public final Object target;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Type 1 expects a UserFeedBackFragment target. Every other type falls through to the
        // MineFragment branch, so a listener built for another target must not receive item
        // clicks.
        switch (switching_field) {
            case 1:
                {
                    UserFeedBackFragment fragment = (UserFeedBackFragment) this.target;
                    // The adapter's long item id is narrowed to int before it is sent as the
                    // "feed_id" extra, so ids beyond int range would wrap.
                    int feedId = (int) fragment.feedBackAdapter.getItemId(i);
                    Context context = fragment.requireContext();
                    Intent intent = new Intent(context, FeedBackDetailActivity.class);
                    intent.putExtra("feed_id", feedId);
                    context.startActivity(intent);
                    return;
                }
            default:
                {
                    Fragment fragment = (MineFragment) this.target;
                    Object item = adapter.getData().get(i);
                    // Clicked items that are not MotionMenu entries are ignored, and the click
                    // does nothing.
                    if (item instanceof MotionMenu) {
                        UrlRouter router = new UrlRouter();
                        Context context = fragment.requireContext();
                        UrlRouter.navigate(router, context, ((MotionMenu) item).link, "mine", null, 8);
                    }
                    return;
                }
        }
    }

    @Override
    public final void onLoadMoreRequested() {
        // Type 3 pages the premium list. Any other type assumes a BatchSubscribeLogFragment
        // target.
        switch (switching_field) {
            case 3:
                {
                    PremiumListFragment fragment = (PremiumListFragment) this.target;
                    // The number of items already in the adapter is passed to loadMore, so 20
                    // shown items pass 20.
                    fragment.getViewModel().loadMore(fragment.adapter.getData().size());
                    return;
                }
            default:
                {
                    BatchSubscribeLogFragment fragment = (BatchSubscribeLogFragment) this.target;
                    List<BatchSubscribeDetail> data = fragment.getMAdapter().getData();
                    fragment.getViewModel().loadMore(data.size());
                    return;
                }
        }
    }

    public ClickAdapterListener(Object target, int type) {
        switching_field = type;
        this.target = target;
    }

    @Override
    public final Object get() {
        // Delegates to the target ItemSource's create method, and the type value plays no part.
        return ((ItemSource) target).create();
    }

    @Override
    public final void onFoldChanged(boolean folded) {
        // Passes the folded flag on so the intro item's arrow selection follows the text's fold
        // state.
        DetailBookIntroItem.setArrowSelected((DetailBookIntroItem) target, folded);
    }

    @Override
    public final void onChildClick(View parent, View child, int position) {
        // Only the clicked child view is forwarded, and the parent and position are dropped.
        SearchFilterLayout.onTagClick((SearchFilterLayout) target, child);
    }
}

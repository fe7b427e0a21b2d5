/*
 * Routes callbacks from several UI components to the screen or item that owns them, with one class
 * implementing several listener interfaces. Each instance stores a target and a kind number, and
 * each callback casts the target to the type it expects. The two callbacks with several uses pick
 * that type by kind. A target that does not match the callback it is registered for makes the cast
 * fail with ClassCastException when that callback fires.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.Toolbar;


import app.framework.common.ui.activitycenter.ActivityCenterFragment;
import app.framework.common.ui.bookdetail.FolderTextView;
import app.framework.common.ui.bookdetail.epoxy_models.DetailCommentItem;
import app.framework.common.ui.download.manage.ChapterDownloadManageFragment;
import app.framework.common.ui.gift.giftwall.GiftWallFragment;
import app.framework.common.ui.gift.reward.RewardFragment;
import app.framework.common.ui.home.epoxy_models.TopTagsItem;
import app.framework.common.ui.reader.ReaderFragment;
import app.framework.common.ui.subscribe.batchsubscribeLog.BatchSubscribeLogActivity;
import app.framework.common.ui.subscribe.chaptersub.ChapterSubscribeFragment;

import app.model.CostDetail;

import app.ui.binding.DownloadListBinding;
import app.ui.binding.RewardDialogBinding;




import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.login.LoginClient;
import com.ficcaopop.com.R;
import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.elritix.common.transform.RxStore;




import kotlin.jvm.functions.Function1;


import java.util.Collections;
import java.util.Iterator;





import elritix.io.component.widget.FlowLayout;

public final class CompositeListener
        implements BaseQuickAdapter.RequestLoadMoreListener, FolderTextView.FolderTextViewListener,
        Toolbar.OnMenuItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        FlowLayout.FlowLayoutListener, androidx.activity.result.ActivityResultCallback {

    /**
     * Selects the branch in onLoadMoreRequested (1 for the activity center, anything else for the
     * gift wall) and in onItemChildClick (5 for rewards, anything else for chapter subscriptions);
     * the other callbacks ignore it.
     */
    public final int kind;

    public final Object target;

    public CompositeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLoadMoreRequested() {
        switch (kind) {
            case 1:
                ActivityCenterFragment fragment1 = (ActivityCenterFragment) target;
                // Paging continues from the id of the last loaded entry.
                fragment1.getViewModel().addAction(fragment1.getLastId());
                return;
            default:
                GiftWallFragment fragment2 = (GiftWallFragment) target;
                // The count of rows already shown serves as the offset of the next page, so with
                // 20 rewards loaded the request starts from 20.
                fragment2.getViewModel()
                        .requestBookRewardList(fragment2.getAdapter().getData().size());
        }
    }

    @Override
    public void onFoldChanged(boolean isExpanded) {
        DetailCommentItem.Companion.setLikeSelected((DetailCommentItem) target, isExpanded);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter,
                                 View view, int i) {
        switch (kind) {
            case 5:
                RewardFragment fragment1 = (RewardFragment) target;
                // The tapped position is recorded in both the fragment and the adapter, and the
                // whole list is redrawn so every row reflects the new selection.
                fragment1.setSelectedIndex(i);
                fragment1.getAdapter().setSelectedPosition(i);
                fragment1.getAdapter().notifyDataSetChanged();
                // The commit button label depends on whether the coins cover the chosen reward:
                // with 50 coins, a reward worth 30 offers sending, while one worth 80 offers
                // getting coins and shows a short toast. In both cases the button keeps the same
                // background and stays enabled.
                if (fragment1.getUserCoins() >= fragment1.getRewardItems()
                        .get(i).getValue()) {
                    RewardDialogBinding binding = fragment1.binding;
                    binding.commit.setText(fragment1.requireContext()
                            .getString(R.string.send_gift_dia));
                    binding = fragment1.binding;
                    binding.commit.setBackgroundResource(R.drawable.dia_send_gift_commit_bg);
                    binding = fragment1.binding;
                    binding.commit.setEnabled(true);
                } else {
                    RewardDialogBinding binding = fragment1.binding;
                    binding.commit.setText(fragment1.requireContext()
                            .getString(R.string.get_coins_dia));
                    binding = fragment1.binding;
                    binding.commit.setBackgroundResource(R.drawable.dia_send_gift_commit_bg);
                    android.widget.Toast.makeText(fragment1.requireContext(),
                            fragment1.getString(R.string.insufficient_balance), android.widget.Toast.LENGTH_SHORT).show();
                    binding = fragment1.binding;
                    binding.commit.setEnabled(true);
                }
                return;
            default:
                ChapterSubscribeFragment fragment2 = (ChapterSubscribeFragment) target;
                CostDetail costDetail = (CostDetail) fragment2.getAdapter()
                        .getData()
                        .get(i);
                // Only batch entries open the batch subscription log, passing the book and batch
                // ids as int extras; tapping any other row does nothing.
                if (costDetail.getBatch()) {
                    Context requireContext = fragment2.requireContext();
                    int bookId = costDetail.getBookId(), batchId = costDetail.getId();
                    Intent intent = new Intent(requireContext, BatchSubscribeLogActivity.class);
                    intent.putExtra("book_id", bookId);
                    intent.putExtra("batch_id", batchId);
                    requireContext.startActivity(intent);
                }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The click counts as handled only when edit mode is entered; every other path returns
        // false.
        boolean handled = false;

        ChapterDownloadManageFragment fragment = (ChapterDownloadManageFragment) target;
        // With an empty download list no menu action runs and the tap is only tracked.
        if (fragment.getAdapter().getData().size() == 0)
            SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
        else if (menuItem.getItemId() == R.id.download_manager_edit) {
            DownloadListBinding binding = fragment.binding;
            // Entering edit mode hides the first toolbar item and shows the second; cancelling
            // does the reverse.
            binding.toolbar.getMenu().getItem(0).setVisible(false);
            binding = fragment.binding;
            binding.toolbar.getMenu().getItem(1).setVisible(true);
            fragment.setEditMode(true);
            SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
            handled = true;
        } else {
            if (menuItem.getItemId() == R.id.download_manager_cancel) {
                DownloadListBinding binding = fragment.binding;
                binding.toolbar.getMenu().getItem(1).setVisible(false);
                binding = fragment.binding;
                binding.toolbar.getMenu().getItem(0).setVisible(true);
                fragment.setEditMode(false);
            }
            // Each path passes the item to the tracker exactly once, including items that are
            // neither edit nor cancel.
            SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
        }

        return handled;
    }

    @Override
    public void onChildClick(View parent, View it, int pos) {
        TopTagsItem topTagsItem = (TopTagsItem) target;
        Function1 function1 = topTagsItem.getListener();
        // With no listener the tap is dropped; otherwise the app link of the tag at the tapped
        // position is handed on.
        if (function1 != null)
            function1.invoke(topTagsItem.getRecommend().getTopTags().get(pos).getAppLink());
    }

    @Override
    public void onActivityResult(Object result) {
        ReaderFragment fragment = (ReaderFragment) target;
        ActivityResult activityResult = (ActivityResult) result;

        // Only result code 1 is acted on, which differs from Activity.RESULT_OK; the chapter is
        // then loaded from the chapter_id extra, which getInt reads as 0 when the key is missing.
        if (activityResult.getResultCode() == 1) {
            Intent data = activityResult.getData();
            if (data != null) {
                BaseBundle bundle = data.getExtras();
                if (bundle != null) {
                    int chapterId = bundle.getInt("chapter_id");
                    fragment.getViewModel().getCurrentChapter(chapterId, 0L, false);
                }
            }
        }
    }

}

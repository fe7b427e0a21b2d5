package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.Toolbar;

import api.ApiResponse;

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

import auth.AccessTokenData;
import auth.TokenVerificationResult;

import breadcrumbs.BreadcrumbHandler;

import client.ApiClient;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.login.LoginClient;
import com.ficcaopop.com.R;
import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.elritix.common.transform.RxStore;

import connector.AnalyticsConnector;

import crashlytics.AnalyticsDeferredProxy;
import crashlytics.AnalyticsListener;

import events.BlockingEventLogger;
import events.BreadcrumbEventReceiver;

import functions.Function1;

import inject.Deferred;
import inject.Provider;

import java.util.Collections;
import java.util.Iterator;

import logging.OriginEventLogger;

import oauth.OAuthService;

import rx.NewGenreEmitter;
import rx.NewGenreSource;

import util.UriUtils;

import elritix.io.component.widget.FlowLayout;

/**
 * One object serves many listener interfaces. In methods that switch on kind, target must be the
 * type that branch casts to. Methods without a switch cast target regardless of kind.
 */
public final class CompositeListener
        implements BaseQuickAdapter.RequestLoadMoreListener, FolderTextView.FolderTextViewListener,
        Toolbar.OnMenuItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        FlowLayout.FlowLayoutListener, androidx.activity.result.a_2, LoginClient.c_2,
        Deferred.DeferredHandler, ApiClient.TokenCall, NewGenreSource {

    public final int kind;

    public final Object target;

    public CompositeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind 1 pages by the fragment's last id. Every other kind passes the current item count as
     * the offset, for example 20 loaded items requests from 20.
     */
    @Override
    public void onLoadMoreRequested() {
        switch (kind) {
            case 1:
                ActivityCenterFragment fragment1 = (ActivityCenterFragment) target;
                fragment1.getViewModel().loadMore(fragment1.lastId);
                return;
            default:
                GiftWallFragment fragment2 = (GiftWallFragment) target;
                fragment2.getViewModel()
                        .loadMore(fragment2.getAdapter().getData().size());
        }
    }

    @Override
    public void onExpandStateChanged(boolean isExpanded) {
        DetailCommentItem.setLikeSelected((DetailCommentItem) target, isExpanded);
    }

    /**
     * kind 5 handles reward selection. Every other kind handles the chapter subscription list.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter,
                                 View view, int i) {
        switch (kind) {
            case 5:
                RewardFragment fragment1 = (RewardFragment) target;
                fragment1.selectedIndex = i;
                fragment1.getAdapter().selectedPosition = i;
                fragment1.getAdapter().notifyDataSetChanged();
                // A balance equal to the item's value counts as enough. The commit button is
                // enabled in both branches.
                if (fragment1.userCoins >= fragment1.getRewardItems()
                        .get(i).value) {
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
                    com.facebook.appevents.j_2.D(fragment1.requireContext(),
                            fragment1.getString(R.string.insufficient_balance));
                    binding = fragment1.binding;
                    binding.commit.setEnabled(true);
                }
                return;
            default:
                ChapterSubscribeFragment fragment2 = (ChapterSubscribeFragment) target;
                CostDetail costDetail = (CostDetail) fragment2.getAdapter()
                        .getData()
                        .get(i);
                // Only batch entries open the log screen, with the book id and cost id passed as
                // "book_id" and "batch_id".
                if (costDetail.batch) {
                    Context requireContext = fragment2.requireContext();
                    int bookId = costDetail.bookId, batchId = costDetail.costId;
                    Intent intent = new Intent(requireContext, BatchSubscribeLogActivity.class);
                    intent.putExtra("book_id", bookId);
                    intent.putExtra("batch_id", batchId);
                    requireContext.startActivity(intent);
                }
        }
    }

    /**
     * Returns true only for the edit item on a non-empty list. Every path records the click. With
     * an empty list, neither edit nor cancel changes the toolbar.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        boolean handled = false;

        ChapterDownloadManageFragment fragment = (ChapterDownloadManageFragment) target;
        if (fragment.getAdapter().getData().size() == 0)
            SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
        else if (menuItem.getItemId() == R.id.download_manager_edit) {
            DownloadListBinding binding = fragment.binding;
            // Menu items 0 and 1 are taken to be edit and cancel. Entering edit mode swaps their
            // visibility.
            binding.toolbar.getMenu().getItem(0).setVisible(false);
            binding = fragment.binding;
            binding.toolbar.getMenu().getItem(1).setVisible(true);
            fragment.setEditMode(true);
            SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
            handled = true;
        } else {
            // Cancel restores the toolbar but still returns false.
            if (menuItem.getItemId() == R.id.download_manager_cancel) {
                DownloadListBinding binding = fragment.binding;
                binding.toolbar.getMenu().getItem(1).setVisible(false);
                binding = fragment.binding;
                binding.toolbar.getMenu().getItem(0).setVisible(true);
                fragment.setEditMode(false);
            }
            SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
        }

        return handled;
    }

    @Override
    public void onFlowItemClick(View it, View parent, int pos) {
        TopTagsItem topTagsItem = (TopTagsItem) target;
        Function1 function1 = topTagsItem.listener;
        // Does nothing without a listener. pos indexes the recommendation's tag list.
        if (function1 != null)
            function1.invoke(topTagsItem.getRecommend().tagItems.get(pos).tag);
    }

    @Override
    public void c(Object result) {
        ReaderFragment fragment = (ReaderFragment) target;
        ActivityResult activityResult = (ActivityResult) result;

        // Only result code 1 with extras opens a chapter. getInt returns 0 when "chapter_id" is
        // absent, so such a result opens chapter 0.
        if (activityResult.c == 1) {
            Intent data = activityResult.d;
            if (data != null) {
                BaseBundle bundle = data.getExtras();
                if (bundle != null) {
                    int chapterId = bundle.getInt("chapter_id");
                    fragment.getViewModel().openChapter(chapterId, 0L, false);
                }
            }
        }
    }

    /**
     * The proxy is wired up only when a listener registers under "clx" or "crash". Otherwise the
     * proxy is left unchanged.
     */
    @Override
    public void handle(Provider provider) {
        AnalyticsDeferredProxy proxy = (AnalyticsDeferredProxy) target;
        AnalyticsConnector connector = (AnalyticsConnector) provider.get();
        final AnalyticsListener listener = new AnalyticsListener();
        final OriginEventLogger originLogger = new OriginEventLogger(connector);
        AnalyticsConnector.Handle clxHandler = connector.registerListener("clx", listener);
        // fall back to the "crash" origin when "clx" could not be registered
        if (clxHandler == null) clxHandler = connector.registerListener("crash", listener);
        if (clxHandler != null) {
            final BreadcrumbEventReceiver receiver = new BreadcrumbEventReceiver();
            final BlockingEventLogger blockingLogger = new BlockingEventLogger(originLogger);
            // Holding the proxy's lock makes the handler scan and the four field updates a single
            // step.
            synchronized (proxy) {
                final Iterator iterator = proxy.breadcrumbHandlers.iterator();
                // Each handler replaces the previous one, so the receiver keeps the last handler
                // in the list.
                while (iterator.hasNext()) {
                    receiver.breadcrumbHandler = (BreadcrumbHandler) iterator.next();
                }
                listener.breadcrumbReceiver = receiver;
                listener.originReceiver = blockingLogger;
                proxy.eventReceiver = receiver;
                proxy.eventLogger = blockingLogger;
            }
        }
    }

    /**
     * Verifies the token at the "oauth2/v2.1/verify" path, stores it with the returned expiry, and
     * returns a credential. A failed check returns its own response code, and a failed save
     * returns INTERNAL_ERROR.
     */
    @Override
    public ApiResponse call(AccessTokenData token) {
        final ApiClient apiClient = (ApiClient) target;
        final OAuthService oauthService = apiClient.oauthService;
        final Uri uri = UriUtils.buildUri(oauthService.baseUri, "oauth2/v2.1", "verify");
        final ApiResponse response = oauthService.httpClient.request(uri,
                Collections.emptyMap(),
                UriUtils.buildParams("access_token", token.accessToken),
                OAuthService.verifyParser);
        if (!response.isSuccess()) return ApiResponse.error(response.responseCode, response.errorData);
        TokenVerificationResult verification = (TokenVerificationResult) response.getResponseData();
        // The issue time is the local clock after verification, so the expiry is counted from now.
        long issuedAt = System.currentTimeMillis();
        try {
            apiClient.tokenCache.save(new AccessTokenData(token.accessToken,
                    verification.expiresIn,
                    issuedAt,
                    token.refreshToken));
        } catch (final Exception e) {
            return ApiResponse.error(LineApiResponseCode.INTERNAL_ERROR,
                    new LineApiError(
                            android.support.v4.media.c_2.d("save access token fail:").
                                    append(e.getMessage())
                                    .toString()));
        }
        return ApiResponse.success(new LineCredential(new LineAccessToken(token.accessToken,
                verification.expiresIn,
                issuedAt),
                verification.scopes));
    }

    @Override
    public void subscribe(NewGenreEmitter emitter) {
        // target must be a String.
        RxStore.emitValue((String) target, emitter);
    }

}

/*
 * Routes clicks from views across the app to a handler chosen by a numeric kind, so one listener
 * class can serve many screens, list items and dialogs. Each instance pairs a target object with a
 * kind. onClick casts the target to the type that kind expects and then does that screen's action,
 * such as reloading data, invoking an item callback, dismissing a dialog, finishing an activity or
 * starting another screen. Most branches end by reporting the click to SensorsDataAutoTrackHelper,
 * but a branch that throws skips that report, and the discover branch (kind 3) never makes it.
 */
package app.framework.common.ui.activitycenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import app.framework.common.ui.bookdetail.epoxy_models.DetailCommentItem;
import app.framework.common.ui.bookdetail.topfans.TopFansFragment;
import app.framework.common.ui.discover.DiscoverFragment;
import app.framework.common.ui.download.manage.ChapterDownloadManageFragment;
import app.framework.common.ui.feedback.detail.FeedBackDetailFragment;
import app.framework.common.ui.feedback.user.UserFeedBackFragment;
import app.framework.common.ui.home.discount.DiscountFragment;
import app.framework.common.ui.home.epoxy_models.BookGridItem;
import app.framework.common.ui.library.LibraryFragment;
import app.framework.common.ui.library.dialog.LibraryDeleteDialog;
import app.framework.common.ui.login.LoginFragment;
import app.framework.common.ui.message.NotificationFragment;
import app.framework.common.ui.payment.epoxy_models.PaymentChannelItem;
import app.framework.common.ui.ranking.epoxy_models.BookRankingNewItem;
import app.framework.common.ui.reader.BatchSubscribeFragment;
import app.framework.common.ui.reader.ReaderFragment;
import app.framework.common.ui.reader.ReaderSettingView;
import app.framework.common.ui.reader.end.epoxy_model.EndBookGiftShareItem;
import app.framework.common.ui.reader.SubscribeDialog;
import app.framework.common.ui.reader.SubscribeViewModel;
import app.framework.common.ui.rewards.dialog.MissionAdsDialog;
import app.framework.common.ui.search.SearchActivity;
import app.framework.common.ui.search.result.SearchResultFragment;
import app.framework.common.ui.settings.SettingsFragment;
import app.framework.common.ui.settings.SettingsFragment2;
import app.framework.common.ui.settings.account.AccountSettingActivity;
import app.framework.common.ui.settings.account.AccountSettingDialog;
import app.framework.common.ui.settings.account.AccountSettingFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.splash.PrivacyAgreementFragment;
import app.framework.common.ui.subscribe.chaptersub.ChapterSubscribeFragment;
import app.framework.common.ui.web.ExternalWebActivity;
import app.framework.common.widgets.DefaultStateHelper;

import app.ui.binding.AccountBindingBinding;
import app.ui.binding.BulkUnlockSubscribeBinding;
import app.ui.binding.LibraryFragBinding;
import app.ui.binding.ReaderBinding;

import com.facebook.appevents.AppEventsLogger;
import com.ficcaopop.com.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import group.deny.app.analytics.AnalyticsRegistry;
import group.deny.platform_api.PlatformAnalytics;
import group.deny.snsauth.AuthType;

import java.util.List;

import dialog.LoadingDialog;

import urls.LegalUrls;

/**
 * Shared click listener that routes a click to the screen selected by {@code kind}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 28 each have their own case, and every other
     * value, negative ones included, falls to the default chapter-subscribe branch.
     */
    public final int kind;
    /**
     * Receives a different cast in each branch. If the target does not match its kind, a
     * ClassCastException is raised when the view is clicked, not when the listener is built.
     */
    public final Object target;

    /**
     * Stores the pair without any checks, so a wrong target or kind only shows up at click time.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every case ends in a return or a throw, so no branch falls through into the next.
     */
    @Override
    public final void onClick(View view) {
        // Only case 15 uses this value. There it becomes the count of available ids, and it stays
        // 0 when the subject holds no list.
        int i = 0;
        switch (this.kind) {
            case 0:
                ActivityCenterFragment activityCenterFragment = (ActivityCenterFragment) this.target;
                int initialPage = ActivityCenterFragment.INITIAL_PAGE;
                // Throws if the target is null, before any UI or view-model work starts.
                Intrinsics.checkNotNullParameter(activityCenterFragment, "this$0");
                // The state helper must be set before this click can happen. If it is null, the
                // throw below runs, so neither the loading state nor the reload happens, and the
                // click is not tracked.
                DefaultStateHelper defaultStateHelper = activityCenterFragment.mStateHelper;
                if (defaultStateHelper != null) {
                    // The loading state is shown before the action is queued, so the screen shows
                    // progress while the view model reloads.
                    defaultStateHelper.showLoading();
                    activityCenterFragment.getViewModel().addAction("");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // This call always throws, so the throw null after it is never reached. It only
                // ends the branch without a return.
                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                throw null;
            case 1:
                DetailCommentItem detailCommentItem = (DetailCommentItem) this.target;
                int viewType = DetailCommentItem.viewType;
                Intrinsics.checkNotNullParameter(detailCommentItem, "this$0");
                // The callback receives the clicked view, the comment and the item's index. A null
                // listener skips the callback, but the click is still tracked.
                Function3 bookRankingCallback = detailCommentItem.getListener();
                if (bookRankingCallback != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    bookRankingCallback.invoke(view, detailCommentItem.getComment(), detailCommentItem.getIndex());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                TopFansFragment topFansFragment = (TopFansFragment) this.target;
                TopFansFragment.Companion companion = TopFansFragment.Companion;
                Intrinsics.checkNotNullParameter(topFansFragment, "this$0");
                // Requests the reward list again. No loading state is shown first, unlike the
                // reloads in kinds 0, 4 and 5.
                topFansFragment.getViewModel().requestBookRewardList();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 3:
                // This branch hands the view to DiscoverFragment.onNoticeClick and makes no
                // trackViewOnClick call of its own.
                ((DiscoverFragment) this.target).onNoticeClick(view);
                return;
            case 4:
                ChapterDownloadManageFragment chapterDownloadManageFragment = (ChapterDownloadManageFragment) this.target;
                ChapterDownloadManageFragment.Companion companion2 = ChapterDownloadManageFragment.Companion;
                Intrinsics.checkNotNullParameter(chapterDownloadManageFragment, "this$0");
                // Follows the same pattern as kind 0. A missing state helper throws, and otherwise
                // loading is shown before the download list is observed again.
                DefaultStateHelper defaultStateHelper2 = chapterDownloadManageFragment.mStateHelper;
                if (defaultStateHelper2 != null) {
                    defaultStateHelper2.showLoading();
                    chapterDownloadManageFragment.getViewModel().observerDownloadList();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                throw null;
            case 5:
                FeedBackDetailFragment feedBackDetailFragment = (FeedBackDetailFragment) this.target;
                FeedBackDetailFragment.Companion companion3 = FeedBackDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(feedBackDetailFragment, "this$0");
                // Follows the same pattern as kinds 0 and 4, but reloads the feedback list.
                DefaultStateHelper defaultStateHelper3 = feedBackDetailFragment.mStateHelper;
                if (defaultStateHelper3 != null) {
                    defaultStateHelper3.showLoading();
                    feedBackDetailFragment.getViewModel().requestFeedListList();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                throw null;
            case 6:
                UserFeedBackFragment userFeedBackFragment = (UserFeedBackFragment) this.target;
                UserFeedBackFragment.Companion companion4 = UserFeedBackFragment.Companion;
                Intrinsics.checkNotNullParameter(userFeedBackFragment, "this$0");
                // requireActivity throws IllegalStateException if the fragment is not attached.
                // Otherwise the host activity finishes and runs its exit transition where the
                // platform supports one.
                ActivityCompat.finishAfterTransition(userFeedBackFragment.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 7:
                DiscountFragment discountFragment = (DiscountFragment) this.target;
                DiscountFragment.Companion companion5 = DiscountFragment.Companion;
                Intrinsics.checkNotNullParameter(discountFragment, "this$0");
                // Closes the discount screen's host activity the same way as kind 6.
                ActivityCompat.finishAfterTransition(discountFragment.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 8:
                BookGridItem bookGridItem = (BookGridItem) this.target;
                int defaultValue = BookGridItem.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(bookGridItem, "this$0");
                // The callback receives four values: the book, its recommend data, a fixed page
                // label and the item's analytics data.
                Function4 bookClickCallback = bookGridItem.getListener();
                // An unset listener makes the click a no-op apart from tracking. The page name is
                // passed along with the book, as the item's own click does.
                if (bookClickCallback != null) {
                    bookClickCallback.invoke(bookGridItem.getBook(), bookGridItem.getRecommend(), "频道页", bookGridItem.getSensorData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 9:
                LibraryFragment libraryFragment = (LibraryFragment) this.target;
                int initialIndex = LibraryFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(libraryFragment, "this$0");
                // Manage mode is only entered when the shelf has at least one book and
                // getInitialLoad() is true. With an empty shelf, or with that flag false, the
                // click is only tracked.
                if (!(libraryFragment.getLibraryAdapter().getData().size() == 0)) {
                    if (!libraryFragment.getInitialLoad()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // The flag is cleared first, so a second click does nothing until something
                    // sets it again.
                    libraryFragment.setInitialLoad(false);
                    // Emitting TRUE tells observers of the edit-mode subject to switch to edit
                    // mode. The toolbar then hides the history, edit and more items and shows only
                    // cancel.
                    libraryFragment.getLibraryViewModel().getEditModeSubject().onNext(Boolean.TRUE);
                    ((LibraryFragBinding) libraryFragment.binding).toolbar.getMenu().findItem(R.id.bookshelf_manager_histroy).setVisible(false);
                    ((LibraryFragBinding) libraryFragment.binding).toolbar.getMenu().findItem(R.id.bookshelf_manager_edit).setVisible(false);
                    ((LibraryFragBinding) libraryFragment.binding).toolbar.getMenu().findItem(R.id.bookshelf_manager_more).setVisible(false);
                    ((LibraryFragBinding) libraryFragment.binding).toolbar.getMenu().findItem(R.id.bookshelf_manager_cancel).setVisible(true);
                    libraryFragment.setManageMode(true);
                    View bgFolderView = ((LibraryFragBinding) libraryFragment.binding).bgFolderView;
                    Intrinsics.checkNotNullExpressionValue(bgFolderView, "mBinding.bgFolderView");
                    // A visibility of 0 is View.VISIBLE. The folder-name view is only updated,
                    // with all three flags false, when the folder background is visible and the
                    // name field is not focusable.
                    if (bgFolderView.getVisibility() == 0 && !((LibraryFragBinding) libraryFragment.binding).etFolderName.isFocusable()) {
                        libraryFragment.updateFolderNameView(false, false, false);
                    }
                    // Both analytics objects must already be set up in AnalyticsRegistry. If
                    // either is null, the click throws after the screen has already switched to
                    // manage mode, so the UI change stays while events and tracking are skipped.
                    AppEventsLogger appEventsLogger = AnalyticsRegistry.INSTANCE.getMFbLogger();
                    if (appEventsLogger == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
                        throw null;
                    }
                    // The same click is reported twice, once as a named Facebook app event with no
                    // parameters and once through PlatformAnalytics.
                    appEventsLogger.logEvent("lib_edit_click", null);
                    PlatformAnalytics platformAnalytics = AnalyticsRegistry.INSTANCE.getMAnalytics();
                    if (platformAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
                        throw null;
                    }
                    platformAnalytics.libEditClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Reached only when the adapter's data list is empty.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 10:
                DialogFragment libraryDeleteDialog = (LibraryDeleteDialog) this.target;
                LibraryDeleteDialog.Companion companion6 = LibraryDeleteDialog.Companion;
                Intrinsics.checkNotNullParameter(libraryDeleteDialog, "this$0");
                // Dismisses the delete dialog without any further action, so this is its cancel or
                // close path.
                libraryDeleteDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 11:
                LoginFragment loginFragment = (LoginFragment) this.target;
                int defaultIndex = LoginFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // The loading dialog must exist. Its message is set first, then the field is read
                // again and the dialog shown, and only then does Google sign-in start, so progress
                // is on screen before the auth flow takes over.
                LoadingDialog loadingDialog = loginFragment.mLoadingDialog;
                if (loadingDialog != null) {
                    String string = loginFragment.getString(R.string.sign_in_signing);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.sign_in_signing)");
                    loadingDialog.setMessage(string);
                    LoadingDialog loadingDialog2 = loginFragment.mLoadingDialog;
                    if (loadingDialog2 != null) {
                        loadingDialog2.show();
                        loginFragment.getAuthManager().login(AuthType.AUTH_TYPE_GOOGLE);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // Reached only if the field became null between the two reads, and this also
                    // throws.
                    Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                throw null;
            case 12:
                NotificationFragment notificationFragment = (NotificationFragment) this.target;
                NotificationFragment.Companion companion7 = NotificationFragment.companion;
                Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
                // The result launcher must have been registered before any click. If it was not,
                // this throws without launching anything. Otherwise it launches the intent built
                // by createActivityIntent with argument 3.
                ActivityResultLauncher<Intent> resultLauncher = notificationFragment.registerForActivityResult;
                if (resultLauncher != null) {
                    resultLauncher.launch(notificationFragment.createActivityIntent(3));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("registerForActivityResult");
                throw null;
            case 13:
                PaymentChannelItem paymentChannelItem = (PaymentChannelItem) this.target;
                Intrinsics.checkNotNullParameter(paymentChannelItem, "this$0");
                // The callback gets only the channel name of the item's payment channel.
                Function1 function1 = paymentChannelItem.onChannelClick;
                // Unlike the other item callbacks, an unset listener here throws instead of being
                // ignored. Only the selected channel's name is passed.
                if (function1 != null) {
                    function1.invoke(paymentChannelItem.getPaymentChannel().getChannelName());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("onChannelClick");
                throw null;
            case 14:
                BookRankingNewItem bookRankingNewItem = (BookRankingNewItem) this.target;
                int defaultPosition = BookRankingNewItem.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(bookRankingNewItem, "this$0");
                // The callback receives the book and the item's position. With no listener the
                // click is only tracked.
                Function2 pairCallback = bookRankingNewItem.getListener();
                if (pairCallback != null) {
                    pairCallback.invoke(bookRankingNewItem.getBook(), bookRankingNewItem.getPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 15:
                BatchSubscribeFragment batchSubscribeFragment = (BatchSubscribeFragment) this.target;
                int defaultIndex2 = BatchSubscribeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(batchSubscribeFragment, "this$0");
                // Fails fast if the view is null, since updateCheckedTab needs the clicked tab.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Three steps run in order. The clicked tab is marked as checked, the bulk-unlock
                // loading view is shown (0 is View.VISIBLE), and then ids are loaded for the
                // current count.
                batchSubscribeFragment.updateCheckedTab(view);
                ((BulkUnlockSubscribeBinding) batchSubscribeFragment.binding).bulkUnlockLoading.setVisibility(0);
                SubscribeViewModel viewModel = batchSubscribeFragment.getViewModel();
                // Reads the subject's current value only, so this takes a snapshot and does not
                // subscribe to later changes.
                List<Integer> availableIds = batchSubscribeFragment.getViewModel().getAvailableIdsSubject().getValue();
                // For example, five available ids give loadIds(5), and a null value gives
                // loadIds(0).
                if (availableIds != null) {
                    i = availableIds.size();
                }
                viewModel.loadIds(i);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 16:
                ReaderFragment readerFragment = (ReaderFragment) this.target;
                ReaderFragment.Companion companion8 = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(readerFragment, "this$0");
                // Scrolls only when the catalog is past its first entry. It then moves smoothly
                // back to position 0, with offset 0, over 200 milliseconds.
                if (readerFragment.catalogPosition > 0) {
                    ((ReaderBinding) readerFragment.binding).readerCatalog.smoothScrollToPositionFromTop(0, 0, 200);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 17:
                ReaderSettingView readerSettingView = (ReaderSettingView) this.target;
                int defaultMode = ReaderSettingView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(readerSettingView, "this$0");
                // Only forwards the catalog click to the settings-change listener, if one is set.
                // The view itself does nothing more.
                ReaderSettingView.OnSettingChangeListener onSettingChangeListener = readerSettingView.getOnSettingChangeListener();
                if (onSettingChangeListener != null) {
                    onSettingChangeListener.onCatalogClicked();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 18:
                SubscribeDialog subscribeDialog = (SubscribeDialog) this.target;
                int initialState = SubscribeDialog.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(subscribeDialog, "this$0");
                // The listener's onDismiss runs before the analytics lookups. If either analytics
                // object is null, the callback has already fired when the throw happens, and the
                // click is not tracked.
                SubscribeDialog.SubscribeListener subscribeListener = subscribeDialog.listener;
                if (subscribeListener != null) {
                    subscribeListener.onDismiss();
                }
                AppEventsLogger appEventsLogger2 = AnalyticsRegistry.INSTANCE.getMFbLogger();
                if (appEventsLogger2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
                    throw null;
                }
                // Logs the bulk-unlock event to both analytics sinks, in the same order as the
                // library edit click.
                appEventsLogger2.logEvent("unlock_bulk_click", null);
                PlatformAnalytics platformAnalytics2 = AnalyticsRegistry.INSTANCE.getMAnalytics();
                if (platformAnalytics2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
                    throw null;
                }
                platformAnalytics2.unlockBulkClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 19:
                EndBookGiftShareItem endBookGiftShareItem = (EndBookGiftShareItem) this.target;
                Intrinsics.checkNotNullParameter(endBookGiftShareItem, "this$0");
                // getListener() is called with no null check, unlike the other item callbacks. It
                // is invoked with the fixed argument 18.
                endBookGiftShareItem.getListener().invoke(18);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 20:
                DialogFragment missionAdsDialog = (MissionAdsDialog) this.target;
                MissionAdsDialog.Companion companion9 = MissionAdsDialog.Companion;
                Intrinsics.checkNotNullParameter(missionAdsDialog, "this$0");
                // Closes the ads dialog with no callback or result.
                missionAdsDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 21:
                SearchActivity searchActivity = (SearchActivity) this.target;
                SearchActivity.navigator launcher = SearchActivity.navigator;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                // Goes back through the activity's normal back handling, not by finishing it
                // directly.
                searchActivity.onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 22:
                SearchResultFragment searchResultFragment = (SearchResultFragment) this.target;
                SearchResultFragment.Companion companion10 = SearchResultFragment.Companion;
                Intrinsics.checkNotNullParameter(searchResultFragment, "this$0");
                // Runs the search again with the fragment's current keyword, for example to retry
                // after an error.
                searchResultFragment.getSearchViewModel().searchBook(searchResultFragment.getKeyword());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 23:
                SettingsFragment2 settingsFragment2 = (SettingsFragment2) this.target;
                int defaultState = SettingsFragment2.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(settingsFragment2, "this$0");
                ExternalWebActivity.Companion companion11 = ExternalWebActivity.Companion;
                Context requireContext = settingsFragment2.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Fails fast if the terms URL is null, and then opens it in ExternalWebActivity
                // using the fragment's context.
                String termsUrl = LegalUrls.termsUrl;
                Intrinsics.checkNotNullExpressionValue(termsUrl, "SERVICE_TERMS");
                companion11.start(requireContext, termsUrl);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 24:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                int noRequestCode = SettingsFragment.NO_REQUEST_CODE2;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                AccountSettingActivity.Companion accountCompanion = AccountSettingActivity.Companion;
                Context requireContext2 = settingsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                // Starts the account settings screen with an explicit intent from the fragment's
                // context. requireContext throws if the fragment is not attached.
                Intent intent = new Intent(requireContext2, AccountSettingActivity.class);
                requireContext2.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 25:
                AccountSettingFragment accountSettingFragment = (AccountSettingFragment) this.target;
                int defaultArg = AccountSettingFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(accountSettingFragment, "this$0");
                // An unbind dialog for the "apple" account is offered only when the Apple switch
                // is on. Clicking it while off does nothing apart from tracking.
                if (((AccountBindingBinding) accountSettingFragment.binding).appleSwitch.isChecked()) {
                    accountSettingFragment.showUnbindDialog("apple");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 26:
                AccountSettingDialog accountSettingDialog = (AccountSettingDialog) this.target;
                int defaultState2 = AccountSettingDialog.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(accountSettingDialog, "this$0");
                // onCancel is only reported when the dialog was not confirmed, and only if a
                // listener is set. The dialog is dismissed in both cases.
                if (!accountSettingDialog.confirmed) {
                    AccountSettingDialog.OnAccountActionListener onAccountActionListener = accountSettingDialog.getListener();
                    if (onAccountActionListener != null) {
                        onAccountActionListener.onCancel();
                    }
                }
                accountSettingDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 27:
                ResetPwdFragment resetPwdFragment = (ResetPwdFragment) this.target;
                int initialValue = ResetPwdFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(resetPwdFragment, "this$0");
                // Leaves the reset-password screen through the activity's back handling, so the
                // fragment is popped or the activity closed, as that handling decides.
                resetPwdFragment.requireActivity().onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 28:
                PrivacyAgreementFragment privacyAgreementFragment = (PrivacyAgreementFragment) this.target;
                int defaultTab = PrivacyAgreementFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(privacyAgreementFragment, "this$0");
                // Finishes the whole host activity, not just the fragment.
                privacyAgreementFragment.requireActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                // Handles every kind not matched above. getActivity can return null after the
                // fragment is detached, and in that case the click only gets tracked.
                ChapterSubscribeFragment chapterSubscribeFragment = (ChapterSubscribeFragment) this.target;
                int initialPage2 = ChapterSubscribeFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(chapterSubscribeFragment, "this$0");
                ComponentActivity activity = chapterSubscribeFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}

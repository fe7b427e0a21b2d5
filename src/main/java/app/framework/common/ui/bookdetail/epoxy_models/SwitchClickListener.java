/*
 * Routes clicks from many screens and list items through one View.OnClickListener, choosing the
 * behaviour by actionId. Ids 0 to 23 each map to one screen or item type, and any other id treats
 * the target as a DialogType6. The target is cast to that type, so pairing an id with the wrong
 * object throws ClassCastException at click time. Most branches read state from the target (view
 * bindings, lateinit helpers, Kotlin function listeners, view models) and call back into it to
 * validate input, notify a listener, start an activity or close the screen. Branches that break
 * fall through to the Sensors auto-track call at the end, while ids 1 and 14 return early and skip
 * it.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import kotlin.jvm.internal.Intrinsics;

import android.widget.Toast;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import app.framework.common.ui.bookdetail.index.BookIndexFragment;
import app.framework.common.ui.comment.CommentFragment;
import app.framework.common.ui.comment.dialog.CommentReportDialog;
import app.framework.common.ui.discover.DiscoverFragment;
import app.framework.common.ui.download.DownloadUpdateRunnable;
import app.framework.common.ui.feedback.submit.SubmitFeedBackActivity;
import app.framework.common.ui.feedback.submit.SubmitFeedBackFragment;
import app.framework.common.ui.feedback.user.UserFeedBackFragment;
import app.framework.common.ui.genre.GenreFragment;
import app.framework.common.ui.history.HistoryFragment;
import app.framework.common.ui.home.channel.ChannelRecommendFragment;
import app.framework.common.ui.home.discount.DiscountFragment;
import app.framework.common.ui.home.epoxy_models.BookGridSmallItem;
import app.framework.common.ui.home.epoxy_models.TitleItem;
import app.framework.common.ui.language.dialog.LanguageSelectDialog;
import app.framework.common.ui.library.dialog.LibraryDeleteDialog;
import app.framework.common.ui.login.LoginFragment;
import app.framework.common.ui.message.NotificationFragment;
import app.framework.common.ui.payment.epoxy_models.PaymentDialogSkuItem;
import app.framework.common.ui.reader.end.epoxy_model.EndBookGiftShareItem;
import app.framework.common.ui.rewards.epoxy.MissionAdItem;
import app.framework.common.ui.settings.SettingsFragment2;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.web.Action;
import app.framework.common.ui.web.ExternalWebActivity;
import app.framework.common.ui.web.MenuDialog;
import app.framework.common.view.actiondialog.ActionDialog;
import app.framework.common.view.actiondialog.ActionType1Dialog;
import app.framework.common.view.actiondialog.DialogType6;
import app.framework.common.widgets.DefaultStateHelper;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import app.ui.binding.BookReportBinding;
import app.ui.binding.FeedbackBinding2;
import app.ui.binding.LibraryDeleteDialogBinding;
import app.ui.binding.RecyclerRefreshBinding;
import group.deny.app.analytics.SensorsAnalytics;
import androidx.viewbinding.ViewBinding;
import dialog.LoadingDialog;
import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import urls.LegalUrls;
import app.useraction.UserActionPopActionDetail;

import com.ficcaopop.com.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Map;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick and must agree with the runtime type of target.
     */
    public final int actionId;
    /**
     * The screen or item the click acts on; it is cast to a different class for each actionId.
     */
    public final Object target;

    public SwitchClickListener(Object obj, int actionId) {
        this.actionId = actionId;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.actionId;
        // Shared scratch value: case 5 uses it for the feedback text length and case 12 as an
        // empty-action flag; it starts at 0 on every click.
        int count = 0;
        // Issue type sent in case 3 when the checked radio button id has no entry in the dialog's
        // issue map.
        int defaultIssueType = 100;
        switch (action) {
            case 0:
                DetailCommentItem detailCommentItem = (DetailCommentItem) this.target;
                int commentViewType = DetailCommentItem.viewType;
                Intrinsics.checkNotNullParameter(detailCommentItem, "this$0");
                Function3 bookRankingCallback = detailCommentItem.getListener();
                // With no listener set, the click does nothing here beyond the tracking call after
                // the switch.
                if (bookRankingCallback != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    // Hands the listener the clicked view together with the item's comment and its
                    // index.
                    bookRankingCallback.invoke(view, detailCommentItem.getComment(), detailCommentItem.getIndex());
                }
                break;
            case 1:
                // Delegates to the fragment and returns, so this click never reaches
                // trackViewOnClick.
                BookIndexFragment.onDownloadClick((BookIndexFragment) this.target, view);
                return;
            case 2:
                Fragment fragment = (CommentFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Finishes the host activity, running its exit transition first where the platform
                // supports it.
                ActivityCompat.finishAfterTransition(fragment.requireActivity());
                break;
            case 3:
                CommentReportDialog commentReportDialog = (CommentReportDialog) this.target;
                Intrinsics.checkNotNullParameter(commentReportDialog, "this$0");
                BookReportBinding bookReportBinding = commentReportDialog.mBinding;
                // A binding that is not set yet throws UninitializedPropertyAccessException from
                // the Intrinsics call, so the throw null that follows is never reached.
                if (bookReportBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // RadioGroup reports -1 when nothing is checked, so an empty selection only shows
                // the hint and leaves the dialog open.
                if (bookReportBinding.typeGroup.getCheckedRadioButtonId() <= 0) {
                    Toast.makeText(commentReportDialog.requireContext(), commentReportDialog.getString(R.string.report_issue_empty_hint), Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    Function1 onIssueSelectedListener = commentReportDialog.getOnIssueSelected();
                    if (onIssueSelectedListener != null) {
                        Map<Integer, Integer> value = (Map<Integer, Integer>) commentReportDialog.get_issueType();
                        BookReportBinding bookReportBinding2 = commentReportDialog.mBinding;
                        if (bookReportBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // The checked radio button id is looked up in the issue map; if that id
                        // has no entry, say a button added to the layout but not to the map, the
                        // listener gets 100.
                        Integer num = value.get(Integer.valueOf(bookReportBinding2.typeGroup.getCheckedRadioButtonId()));
                        onIssueSelectedListener.invoke(num != null ? num.intValue() : defaultIssueType);
                    }
                    // The dialog closes once a selection exists, whether or not an issue listener
                    // was set.
                    commentReportDialog.dismiss();
                    break;
                }
            case 4:
                DiscoverFragment discoverFragment = (DiscoverFragment) this.target;
                Intrinsics.checkNotNullParameter(discoverFragment, "this$0");
                // Shown through the child fragment manager under this tag, so the dialog belongs
                // to the fragment rather than the activity.
                new LanguageSelectDialog().show(discoverFragment.getChildFragmentManager(), "LanguageSelectDialog");
                break;
            case 5:
                SubmitFeedBackFragment submitFeedBackFragment = (SubmitFeedBackFragment) this.target;
                Intrinsics.checkNotNullParameter(submitFeedBackFragment, "this$0");
                ViewBinding feedbackBinding = submitFeedBackFragment.binding;
                Intrinsics.checkNotNull(feedbackBinding);
                CharSequence text = ((FeedbackBinding2) feedbackBinding).editInput.getText();
                // Null text counts as length 0 and takes the empty-input hint.
                if (text != null) {
                    count = text.length();
                }
                // Under 10 characters nothing is sent: 0 shows the empty hint, while 1 to 9 (for
                // example 7) show the length hint. Only 10 or more characters reach the submit
                // path.
                if (count < 10) {
                    if (count == 0) {
                        Toast.makeText(submitFeedBackFragment.requireContext(), submitFeedBackFragment.getString(R.string.feed_back_limit_empty), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(submitFeedBackFragment.requireContext(), submitFeedBackFragment.getString(R.string.feed_back_limit_characters), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    LoadingDialog loadingDialog = submitFeedBackFragment.loadingDialog;
                    // The loading dialog is lateinit; if it is unset this throws before anything
                    // is submitted.
                    if (loadingDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                        throw null;
                    }
                    // The loading dialog is shown before the submit work starts on
                    // the io scheduler. The disposable is kept in the fragment's
                    // disposables.
                    loadingDialog.show();
                    Disposable disposable = Completable.fromAction(new DownloadUpdateRunnable(submitFeedBackFragment, 1)).subscribeOn(Schedulers.io()).subscribe();
                    submitFeedBackFragment.getDisposables().add(disposable);
                    break;
                }
                break;
            case 6:
                UserFeedBackFragment userFeedBackFragment = (UserFeedBackFragment) this.target;
                Intrinsics.checkNotNullParameter(userFeedBackFragment, "this$0");
                SubmitFeedBackActivity.Companion companion = SubmitFeedBackActivity.Companion;
                Context requireContext = userFeedBackFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Request code 100 marks the result that SubmitFeedBackActivity returns to this
                // fragment.
                userFeedBackFragment.startActivityForResult(new Intent(requireContext, SubmitFeedBackActivity.class), 100);
                break;
            case 7:
                GenreFragment genreFragment = (GenreFragment) this.target;
                int genrePosition = GenreFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(genreFragment, "this$0");
                DefaultStateHelper defaultStateHelper = genreFragment.mStateHelper;
                // Loading is shown before the genre request, so the state helper is in its loading
                // state while the request runs.
                if (defaultStateHelper != null) {
                    defaultStateHelper.showLoading();
                    genreFragment.getMViewModel().requestGenreList();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                    throw null;
                }
            case 8:
                Fragment fragment2 = (HistoryFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // Same finish-with-transition as case 2, applied to the history screen's activity.
                ActivityCompat.finishAfterTransition(fragment2.requireActivity());
                break;
            case 9:
                Fragment fragment3 = (ChannelRecommendFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                // Same finish-with-transition as case 2, applied to the channel recommend screen's
                // activity.
                ActivityCompat.finishAfterTransition(fragment3.requireActivity());
                break;
            case 10:
                DiscountFragment discountFragment = (DiscountFragment) this.target;
                Intrinsics.checkNotNullParameter(discountFragment, "this$0");
                // resetData runs before requestDiscountList, so the request starts from the view
                // model's reset state; the status layout then switches to loading.
                discountFragment.getMViewModel().resetData();
                discountFragment.getMViewModel().requestDiscountList();
                ViewBinding discountBinding = discountFragment.binding;
                // The view binding must be set here; a null binding throws from this check.
                Intrinsics.checkNotNull(discountBinding);
                ((RecyclerRefreshBinding) discountBinding).statusLayout.showLoading();
                break;
            case 11:
                BookGridSmallItem bookGridSmallItem = (BookGridSmallItem) this.target;
                int gridDefaultValue = BookGridSmallItem.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(bookGridSmallItem, "this$0");
                Function4 bookClickCallback = bookGridSmallItem.getListener();
                if (bookClickCallback != null) {
                    // Passes the book, its recommend, that recommend's action and the sensor data;
                    // a null listener means no call.
                    bookClickCallback.invoke(bookGridSmallItem.getBook(), bookGridSmallItem.getRecommend(), bookGridSmallItem.getRecommend().getAction(), bookGridSmallItem.getSensorData());
                    break;
                }
                break;
            case 12:
                TitleItem titleItem = (TitleItem) this.target;
                int titleViewType = TitleItem.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(titleItem, "this$0");
                String str = titleItem.getRecommend().getAction();
                // An empty action sets the flag, so the listener receives an empty string instead
                // of a built URL.
                if (str.length() <= 0) {
                    count = 1;
                }
                if (count != 0) {
                    str = "";
                } else {
                    StringBuilder builder = new StringBuilder(str);
                    builder.append(kotlin.text.StringsKt.contains(str, "?", false) ? "&" : "?");
                    builder.append("name=");
                    builder.append(android.net.Uri.encode(titleItem.getRecommend().getName()));
                    str = builder.toString();
                }
                Function1 titleListener = titleItem.getListener();
                // The built string is dropped when no title listener is set.
                if (titleListener != null) {
                    titleListener.invoke(str);
                    break;
                }
                break;
            case 13:
                LibraryDeleteDialog libraryDeleteDialog = (LibraryDeleteDialog) this.target;
                Intrinsics.checkNotNullParameter(libraryDeleteDialog, "this$0");
                Function1 onDelete = libraryDeleteDialog.getOnDelete();
                ViewBinding deleteBinding = libraryDeleteDialog.binding;
                Intrinsics.checkNotNull(deleteBinding);
                // onDelete is called without a null check and receives whether the checkbox is
                // ticked; the dialog is dismissed only after it returns.
                onDelete.invoke(Boolean.valueOf(((LibraryDeleteDialogBinding) deleteBinding).checkBox.isChecked()));
                libraryDeleteDialog.dismiss();
                break;
            case 14:
                // Delegates to the fragment and returns early, skipping trackViewOnClick like case
                // 1.
                LoginFragment.onEmailLoginClick((LoginFragment) this.target, view);
                return;
            case 15:
                NotificationFragment notificationFragment = (NotificationFragment) this.target;
                Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
                androidx.activity.result.ActivityResultLauncher<Intent> resultLauncher = notificationFragment.registerForActivityResult;
                // The launcher must be registered before the first click, otherwise this throws
                // UninitializedPropertyAccessException instead of launching.
                if (resultLauncher != null) {
                    resultLauncher.launch(notificationFragment.createActivityIntent(4));
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("registerForActivityResult");
                    throw null;
                }
            case 16:
                PaymentDialogSkuItem paymentDialogSkuItem = (PaymentDialogSkuItem) this.target;
                int skuDefaultValue = PaymentDialogSkuItem.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(paymentDialogSkuItem, "this$0");
                Function1 skuListener = paymentDialogSkuItem.getListener();
                if (skuListener != null) {
                    // The listener receives the item's selected position, boxed as an Integer.
                    skuListener.invoke(Integer.valueOf(paymentDialogSkuItem.getSelectedPosition()));
                    break;
                }
                break;
            case 17:
                EndBookGiftShareItem endBookGiftShareItem = (EndBookGiftShareItem) this.target;
                Intrinsics.checkNotNullParameter(endBookGiftShareItem, "this$0");
                // The listener is invoked without a null check and always receives 19.
                endBookGiftShareItem.getListener().invoke(19);
                break;
            case 18:
                MissionAdItem missionAdItem = (MissionAdItem) this.target;
                int missionState = MissionAdItem.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(missionAdItem, "this$0");
                // Only display states 1 and 2 forward the click; an ad in any other state is
                // ignored apart from the tracking call.
                if (missionAdItem.getAd().getDisplayState() == 1 || missionAdItem.getAd().getDisplayState() == 2) {
                    Function1 adClickedListener = missionAdItem.getAdClickedListener();
                    if (adClickedListener != null) {
                        adClickedListener.invoke(missionAdItem.getAd());
                        break;
                    }
                }
                break;
            case 19:
                Fragment fragment5 = (SettingsFragment2) this.target;
                int settingsValue = SettingsFragment2.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment5, "this$0");
                ExternalWebActivity.Companion companion2 = ExternalWebActivity.Companion;
                Context requireContext2 = fragment5.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                String str2 = LegalUrls.privacyUrl;
                Intrinsics.checkNotNullExpressionValue(str2, "PRIVACY_POLICY");
                // Starts ExternalWebActivity on the URL held in LegalUrls.privacyUrl; a null value
                // there throws from the check above instead.
                companion2.start(requireContext2, str2);
                break;
            case 20:
                Fragment fragment6 = (BindEmailOrForgotPwdFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment6, "this$0");
                // Hands the click to the activity's back handling rather than finishing it
                // directly.
                fragment6.requireActivity().onBackPressed();
                break;
            case 21:
                ResetPwdFragment resetPwdFragment = (ResetPwdFragment) this.target;
                int resetValue = ResetPwdFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(resetPwdFragment, "this$0");
                // The verify-code request is sent first and the countdown timer starts right
                // after, on every click of this control.
                resetPwdFragment.getViewModel().getVerifyCode(resetPwdFragment.email, resetPwdFragment.getResetType());
                resetPwdFragment.getCountDownTimer().start();
                break;
            case 22:
                MenuDialog menuDialog = (MenuDialog) this.target;
                int menuPosition = MenuDialog.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(menuDialog, "this$0");
                Function1 actionListener = menuDialog.getActionListener();
                if (actionListener != null) {
                    // With no action listener, the menu still runs dismiss() below.
                    actionListener.invoke(Action.REFRESH);
                }
                menuDialog.dismiss();
                break;
            case 23:
                ActionDialog actionDialog = (ActionType1Dialog) this.target;
                Intrinsics.checkNotNullParameter(actionDialog, "this$0");
                // Cancel handling runs before tracking, so the popup click is reported after the
                // dialog has reacted.
                actionDialog.onCancelClick(view);
                UserActionPopActionDetail userActionPopActionDetail = actionDialog.getActionDetail();
                if (userActionPopActionDetail != null) {
                    // The popup click is tracked only when an action detail exists, using its id,
                    // position, event id and group id along with the fixed value "2".
                    SensorsAnalytics.INSTANCE.trackPopupClick(String.valueOf(userActionPopActionDetail.getId()), "2", userActionPopActionDetail.getPopPosition(), userActionPopActionDetail.getEventId(), userActionPopActionDetail.getGroupId());
                    break;
                }
                break;
            default:
                // Every actionId outside 0 to 23 lands here, so this default branch assumes a
                // DialogType6 target.
                DialogType6 dialogType6 = (DialogType6) this.target;
                Intrinsics.checkNotNullParameter(dialogType6, "this$0");
                // dismiss() runs before the confirm listener is called with the same view.
                dialogType6.dismiss();
                View.OnClickListener onClickListener = dialogType6.confirmListener;
                // When no confirm listener is set, the dialog has still been dismissed above.
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    break;
                }
                break;
        }
        // Reached by every branch that breaks; branches that return early or throw skip it.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

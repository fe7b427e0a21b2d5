/*
 * Routes clicks from many screens, dialogs and list items through one listener class, choosing the
 * action by an integer kind given at construction. Each instance pairs one target object with one
 * kind, and onClick casts the target to the class that kind expects before acting on it. The
 * actions include closing the host activity, dismissing dialogs, calling listener callbacks held
 * by the target, reloading view-model data, committing search filters, and starting sharing, web
 * pages or account linking. After each numbered case finishes without throwing, the click is
 * reported to SensorsDataAutoTrackHelper.trackViewOnClick; the default case does not report it.
 */
package app.framework.common.ui.bookdetail;

import kotlin.jvm.internal.Intrinsics;

import android.widget.Toast;
import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.framework.common.BaseFragment;
import app.framework.common.ui.bookdetail.epoxy_models.DetailCommentAddItem;
import app.framework.common.ui.feedback.detail.FeedBackDetailFragment;
import app.framework.common.ui.genre.epoxy_models.GenreItem;
import app.framework.common.ui.history.HistoryDeleteDialog;
import app.framework.common.ui.home.more.HomeMoreFragment;
import app.framework.common.ui.library.LibraryRecommendItem;
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog;
import app.framework.common.ui.library.dialog.LibraryRecommendDialog;
import app.framework.common.ui.login.LoginFragment;
import app.framework.common.ui.login.email.LoginEmailVerifyCodeFragment;
import app.framework.common.ui.message.NotificationFragment;
import app.framework.common.ui.message.NotificationItem;
import app.framework.common.ui.payment.PaymentFragment;
import app.framework.common.ui.payment.PaymentViewModel;
import app.framework.common.ui.payment.dialog.RetainDialog;
import app.framework.common.ui.profile.ProfileFragment;
import app.framework.common.ui.ranking.RankingFragment;
import app.framework.common.ui.reading_preference.ReadingPreferenceFragment;
import app.framework.common.ui.reading_preference.ReadingPreferenceViewModel;
import app.framework.common.ui.rewards.RewardsDialog;
import app.framework.common.ui.rewards.epoxy.MissionPointStoreItem;
import app.framework.common.ui.search.result.SearchFilterLayout;
import app.framework.common.ui.settings.SettingsFragment;
import app.framework.common.ui.settings.account.AccountSettingFragment;
import app.framework.common.ui.share.ShareDialogFragment;
import app.framework.common.ui.web.ExternalWebActivity;
import app.framework.common.view.actiondialog.ActionDialog;
import app.framework.common.view.actiondialog.DialogType4;
import app.framework.common.widgets.DefaultStateHelper;

import app.ui.binding.AccountBindingBinding;
import app.ui.binding.AccountCenterBinding2;
import app.ui.binding.BookReportBinding3;
import app.ui.binding.LibraryDeleteDialogBinding;

import com.ficcaopop.com.R;
import com.linecorp.linesdk.widget.LoginButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import dialogs.ConfirmDialog;
import dialog.LoadingDialog;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import group.deny.app.util.ShareHelper;
import group.deny.snsauth.AuthType;

import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import app.model.ExtendBookShelf;

import urls.LegalUrls;

import androidx.viewbinding.ViewBinding;

/**
 * Shared click listener; {@code kind} selects which action runs for {@code target}.
 */
public final class ViewClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick; it must match the runtime class of target, or the cast in
     * that branch throws ClassCastException.
     */
    public final int kind;

    /**
     * Object the chosen action works on; its required class depends on kind, so it is typed as
     * Object and cast in each branch.
     */
    public final Object target;

    /**
     * Neither argument is checked here; a null or mismatched target fails only when the view is
     * clicked.
     */
    public ViewClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        // Kinds 0 to 27 are handled except 3, and every other value, 3 included, falls to default.
        // In each case the target is cast first, and checkNotNullParameter then throws if it is
        // null.
        switch (kind) {
            case 0: {
                Fragment target = (BookDetailFragment) this.target;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // Closes the host activity, running its exit transition if it has one;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached.
                ActivityCompat.finishAfterTransition(target.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 1: {
                BookReportDialog target = (BookReportDialog) this.target;
                BookReportDialog.Companion companion = BookReportDialog.Companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // mBinding is read again before each use, and each read throws
                // UninitializedPropertyAccessException if the view binding has not been set yet.
                BookReportBinding3 mBinding = target.mBinding;
                if (mBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // getCheckedRadioButtonId returns -1 when no button in the group is checked, so
                // only a real selection passes this test; otherwise a hint toast shows and the
                // dialog stays open.
                if (mBinding.reportTypeGroup.getCheckedRadioButtonId() > 0) {
                    Boolean isReportChapter = target.isReportChapter();
                    // The flag picks which callback is used: a chapter report passes an integer
                    // type code, and any other report passes a text body for an email. Each
                    // callback is optional, and the dialog closes even when it is null.
                    if (isReportChapter.booleanValue()) {
                        Function1 onTypeSelected = target.getOnTypeSelected();
                        if (onTypeSelected != null) {
                            Map<Integer, Integer> map = target.reportTypeCodes;
                            if (map != null) {
                                BookReportBinding3 mBinding2 = target.mBinding;
                                if (mBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                // Looks up the code for the checked button id; for example, if
                                // reportTypeCodes maps that id to 3, the callback receives 3.
                                Integer num = (Integer) map.get(mBinding2.reportTypeGroup.getCheckedRadioButtonId());
                                // Falls back to type 1 when the checked button has no mapping
                                onTypeSelected.invoke(num != null ? num : 1);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("reportTypeCodes");
                                throw null;
                            }
                        }
                    } else {
                        Function1 onEmailSelected = target.getOnEmailSelected();
                        if (onEmailSelected != null) {
                            Map<Integer, String> map2 = target.reportContents;
                            if (map2 != null) {
                                BookReportBinding3 mBinding3 = target.mBinding;
                                if (mBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                String str = (String) map2.get(mBinding3.reportTypeGroup.getCheckedRadioButtonId());
                                // A checked button with no entry in reportContents falls back to the
                                // book_report_content1 text.
                                if (str == null) {
                                    str = target.getString(R.string.book_report_content1);
                                    Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.book_report_content1)");
                                }
                                onEmailSelected.invoke(str);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("reportContents");
                                throw null;
                            }
                        }
                    }
                    // Dismissal happens only after the callback returns, and only when a button
                    // was checked.
                    target.dismiss();
                } else {
                    Context requireContext = target.requireContext();
                    String string = target.getString(R.string.report_issue_empty_hint);
                    Toast.makeText(requireContext, string, Toast.LENGTH_SHORT).show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 2: {
                DetailCommentAddItem target = (DetailCommentAddItem) this.target;
                int defaultValue = DetailCommentAddItem.viewType;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // The listener is optional; with none set the click only gets tracked.
                Function0<Unit> noArgFunction = target.getListener();
                if (noArgFunction != null) {
                    noArgFunction.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 4: {
                Fragment target = (FeedBackDetailFragment) this.target;
                FeedBackDetailFragment.Companion companion = FeedBackDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
                ActivityCompat.finishAfterTransition(target.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 5: {
                GenreItem target = (GenreItem) this.target;
                int viewType = GenreItem.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(target, "this$0");
                Function1 function1 = target.getListener();
                if (function1 != null) {
                    // Hands the item's own genre to the listener, so the receiver knows which
                    // genre was tapped without reading the view.
                    function1.invoke(target.getGenre());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 6: {
                HistoryDeleteDialog target = (HistoryDeleteDialog) this.target;
                int index = HistoryDeleteDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // The dialog closes whether or not a listener is set, so a missing listener
                // silently drops the confirmation.
                HistoryDeleteDialog.DeleteConfirmListener deleteConfirmListener = target.getListener();
                if (deleteConfirmListener != null) {
                    ViewBinding viewBinding = target.binding;
                    // checkNotNull throws NullPointerException if the binding has been cleared,
                    // for example after the view was destroyed.
                    Intrinsics.checkNotNull(viewBinding);
                    // Passes the current state of the dialog's checkbox, so the listener's
                    // behaviour can depend on that option.
                    deleteConfirmListener.onConfirm(((LibraryDeleteDialogBinding) viewBinding).checkBox.isChecked());
                }
                target.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 7: {
                Fragment target = (HomeMoreFragment) this.target;
                HomeMoreFragment.Companion companion = HomeMoreFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
                ActivityCompat.finishAfterTransition(target.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 8: {
                LibraryRecommendItem target = (LibraryRecommendItem) this.target;
                Intrinsics.checkNotNullParameter(target, "this$0");
                Function2 pairCallback = target.listener;
                if (pairCallback != null) {
                    // Sends both the book and its recommendation record to the two-argument
                    // listener.
                    pairCallback.invoke(target.getBook(), target.getRecommend());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 9: {
                LibraryBookInfoDialog target = (LibraryBookInfoDialog) this.target;
                Intrinsics.checkNotNullParameter(target, "this$0");
                ExtendBookShelf extendBookShelf = target.getBook();
                // The move callback runs only when a book is set; either way the dialog is
                // dismissed afterwards.
                if (extendBookShelf != null) {
                    target.getOnMoveInto().invoke(extendBookShelf);
                }
                target.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 10: {
                DialogFragment target = (LibraryRecommendDialog) this.target;
                Intrinsics.checkNotNullParameter(target, "this$0");
                target.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 11: {
                Fragment target = (LoginFragment) this.target;
                int defaultIndex = LoginFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // Uses getActivity, so a detached fragment does nothing here instead of throwing
                // as requireActivity would in kind 12.
                ComponentActivity activity = target.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 12: {
                Fragment target = (LoginEmailVerifyCodeFragment) this.target;
                LoginEmailVerifyCodeFragment.Companion companion = LoginEmailVerifyCodeFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // requireActivity throws IllegalStateException if the fragment is detached when
                // the click arrives.
                target.requireActivity().onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 13: {
                NotificationFragment target = (NotificationFragment) this.target;
                NotificationFragment.Companion companion = NotificationFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
                DefaultStateHelper defaultStateHelper = target.mStateHelper;
                if (defaultStateHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                    throw null;
                }
                // The state helper switches to its empty state before refresh is requested, and
                // the view model's reload then runs.
                defaultStateHelper.showEmpty();
                target.getViewModel().refresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 14: {
                NotificationItem target = (NotificationItem) this.target;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // Outside edit mode a tap does nothing but track the click.
                if (target.isEditMode) {
                    Function2 pairCallback2 = target.selectListener;
                    if (pairCallback2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedListener");
                        throw null;
                    }
                    // Sends the message id with the inverse of the current check state, e.g. a
                    // checked item yields false; this branch only requests the toggle and leaves
                    // isChecked unchanged. The "selectedListener" name in the exception differs
                    // from the field name.
                    pairCallback2.invoke(target.getMessage().getId(), !target.isChecked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 15: {
                PaymentFragment target = (PaymentFragment) this.target;
                Intrinsics.checkNotNullParameter(target, "this$0");
                PaymentViewModel viewModel = target.getViewModel();
                // If a product-list request handle exists, the object it refers to is cast to
                // Disposable and added to the view model's disposable container before the request
                // below runs.
                AtomicReference atomicReference = viewModel.getProductListDisposable();
                if (atomicReference != null) {
                    viewModel.getDisposables().add((Disposable) atomicReference);
                }
                // Asks again for payment channels and the pay list on every click.
                viewModel.requestPaymentChannelsAndPayList();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 16: {
                RetainDialog target = (RetainDialog) this.target;
                RetainDialog.Companion factory = RetainDialog.Companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // Only notifies the listener; this branch does not dismiss the dialog.
                RetainDialog.Listener listener = target.getListener();
                if (listener != null) {
                    listener.onConfirm();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 17: {
                BaseFragment target = (ProfileFragment) this.target;
                ProfileFragment.Companion companion = ProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // Requires a live binding; checkNotNull throws if the view has been destroyed.
                ViewBinding viewBinding2 = target.binding;
                Intrinsics.checkNotNull(viewBinding2);
                // Empties the nickname field in place through its Editable; a null text is left
                // alone.
                Editable text = ((AccountCenterBinding2) viewBinding2).nickName.getText();
                if (text != null) {
                    text.clear();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 18: {
                RankingFragment target = (RankingFragment) this.target;
                RankingFragment.Companion companion = RankingFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // Always requests page 1, so this click restarts paging from the start.
                target.requestPage(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 19: {
                ReadingPreferenceFragment target = (ReadingPreferenceFragment) this.target;
                ReadingPreferenceFragment.Companion companion = ReadingPreferenceFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
                ((ReadingPreferenceViewModel) target.getViewModel()).fetchReadingPreferences();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 20: {
                DialogFragment target = (RewardsDialog) this.target;
                int initialZero = RewardsDialog.INITIAL_ZERO;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // Only closes the dialog; no callback runs.
                target.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 21: {
                MissionPointStoreItem target = (MissionPointStoreItem) this.target;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // Optional callback; with none set only tracking happens.
                Function0<Unit> noArgFunction2 = target.getPointStoreListener();
                if (noArgFunction2 != null) {
                    noArgFunction2.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 22: {
                SearchFilterLayout target = (SearchFilterLayout) this.target;
                int noFilterId = SearchFilterLayout.NO_FILTER_ID;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // 8 is View.GONE, which hides the panel and frees its layout space.
                target.setVisibility(8);
                // Commit the pending choices and report whether any of them changed
                boolean changed = !Intrinsics.areEqual(target.selectedTagFilter, target.selectedTag) || !Intrinsics.areEqual(target.selectedStatusFilter, target.selectedStatus) || !Intrinsics.areEqual(target.selectedSortFilter, target.selectedSort);
                // The pending values, null included, replace the committed ones, and the pending
                // fields are then reset to null ready for the next opening of the panel.
                target.selectedTagFilter = target.selectedTag;
                target.selectedStatusFilter = target.selectedStatus;
                target.selectedSortFilter = target.selectedSort;
                target.selectedTag = null;
                target.selectedStatus = null;
                target.selectedSort = null;
                Function4 bookClickCallback = target.onSubmitListener;
                if (bookClickCallback != null) {
                    // The listener receives the changed flag first, then the three committed
                    // filters as they are after this click.
                    bookClickCallback.invoke(Boolean.valueOf(changed), target.selectedTagFilter, target.selectedStatusFilter, target.selectedSortFilter);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 23: {
                Fragment target = (SettingsFragment) this.target;
                int noRequestCode = SettingsFragment.NO_REQUEST_CODE2;
                Intrinsics.checkNotNullParameter(target, "this$0");
                ExternalWebActivity.Companion companion = ExternalWebActivity.Companion;
                Context requireContext2 = target.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                // The privacy URL comes from LegalUrls; checkNotNullExpressionValue throws if it
                // is null before the web activity is started.
                String PRIVACY_POLICY = LegalUrls.privacyUrl;
                Intrinsics.checkNotNullExpressionValue(PRIVACY_POLICY, "PRIVACY_POLICY");
                // Opens the page in ExternalWebActivity through its companion start method, using
                // the fragment's context.
                companion.start(requireContext2, PRIVACY_POLICY);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 24: {
                AccountSettingFragment target = (AccountSettingFragment) this.target;
                int defaultArg = AccountSettingFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(target, "this$0");
                ViewBinding viewBinding3 = target.binding;
                Intrinsics.checkNotNull(viewBinding3);
                // A checked switch means the account is treated as linked, so the click offers to
                // unlink it; otherwise it starts linking.
                if (((AccountBindingBinding) viewBinding3).facebookSwitch.isChecked()) {
                    target.showUnbindDialog("facebook");
                } else {
                    // Each read of mLoadingDialog throws UninitializedPropertyAccessException if
                    // it was never assigned.
                    LoadingDialog loadingDialog = target.mLoadingDialog;
                    if (loadingDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                        throw null;
                    }
                    String string2 = target.getString(R.string.account_linking);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.account_linking)");
                    // The loading dialog gets its message and is shown before the login starts, so
                    // the progress indicator is visible while the sign-in runs.
                    loadingDialog.setMessage(string2);
                    LoadingDialog loadingDialog2 = target.mLoadingDialog;
                    if (loadingDialog2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                        throw null;
                    }
                    loadingDialog2.show();
                    // Starts sign-in with the Facebook auth type through the fragment's auth
                    // manager.
                    target.getAuthManager().login(AuthType.AUTH_TYPE_FACEBOOK);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 25: {
                ShareDialogFragment target = (ShareDialogFragment) this.target;
                ShareDialogFragment.Companion companion = ShareDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // dismiss() is called before the share starts. The share takes the title, desc, image URL
                // and link as they are at click time.
                target.dismiss();
                Context requireContext3 = target.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                String title = target.getTitle();
                // The title must not be null or this check throws; the description, image URL and
                // link are passed on without a check.
                Intrinsics.checkNotNullExpressionValue(title, "title");
                ShareHelper.shareText(requireContext3, title, target.getDesc(), target.getImgUrl(), target.getLink());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 26: {
                ConfirmDialog target = (ConfirmDialog) this.target;
                int defaultValue = ConfirmDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(target, "this$0");
                ConfirmDialog.ConfirmListener confirmListener = target.listener;
                if (confirmListener != null) {
                    // This path always reports false to the listener, and the dialog is dismissed
                    // whether or not a listener is set.
                    confirmListener.onConfirm(false);
                }
                target.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 27: {
                ActionDialog target = (DialogType4) this.target;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // Hands the clicked view to the dialog's own confirm handler.
                target.onConfirmClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            default:
                // Kind 3 and any value outside 0 to 27 arrive here; the target must be a
                // LoginButton or the cast throws, and this path skips the tracking call made by
                // the other cases.
                LoginButton.c((LoginButton) this.target, view);
                break;
        }
    }
}

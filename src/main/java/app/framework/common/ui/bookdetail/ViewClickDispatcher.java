package app.framework.common.ui.bookdetail;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.Editable;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.framework.common.BaseFragment;
import app.framework.common.ui.bookdetail.epoxy_models.DetailCommentAddItem;
import app.framework.common.ui.dialog.NoticeTipsDialog;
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
import binding.BookReportBinding;
import app.ui.binding.LibraryDeleteDialogBinding;

import com.airbnb.epoxy.l0_2;
import com.facebook.appevents.j_2;
import com.ficcaopop.com.R;
import com.linecorp.linesdk.widget.LoginButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import dialogs.ConfirmDialog;
import dialogs.LoadingDialog;

import functions.BookClickCallback;
import functions.Function1;
import functions.NoArgFunction;
import functions.PairCallback;

import group.deny.app.util.ShareHelper;
import group.deny.snsauth.AuthType;

import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import app.model.ExtendBookShelf;

import urls.LegalUrls;

import viewbinding.ViewBinding;

/**
 * Shared click listener; {@code kind} selects which action runs for {@code target}.
 */
public final class ViewClickDispatcher implements View.OnClickListener {

    /**
     * Kinds 0 to 27 each select one case below. Any other value, negatives included, reaches the
     * default branch.
     */
    public final int kind;

    /**
     * Must be an instance of the class that the case for kind casts to.
     */
    public final Object target;

    /**
     * Argument order is target then kind, the reverse of the field order. Nothing is checked here;
     * a target that does not match its kind fails only on the first click, with a
     * ClassCastException.
     */
    public ViewClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        // In each numbered case trackViewOnClick runs after the action, so an action that throws
        // is never tracked.
        switch (kind) {
            case 0: {
                // Cases 0, 4 and 7 do the same thing. requireActivity throws when the fragment is
                // not attached.
                Fragment target = (BookDetailFragment) this.target;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                l0_2.j(target, "this$0");
                ActivityCompat.finishAfterTransition(target.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 1: {
                BookReportDialog target = (BookReportDialog) this.target;
                BookReportDialog.Companion companion = BookReportDialog.Companion;
                l0_2.j(target, "this$0");
                BookReportBinding mBinding = target.mBinding;
                if (mBinding == null) {
                    l0_2.A("mBinding");
                    throw null;
                }
                // RadioGroup reports -1 when no button is checked, so this test separates
                // "something chosen" from "nothing chosen".
                if (mBinding.reportTypeGroup.getCheckedRadioButtonId() > 0) {
                    // Chooses which listener gets the answer: a chapter report sends an Integer
                    // type, anything else sends a text.
                    Boolean isReportChapter = (Boolean) target.isReportChapter.getValue();
                    if (isReportChapter.booleanValue()) {
                        Function1 onTypeSelected = target.onTypeSelected;
                        if (onTypeSelected != null) {
                            // When the chapter listener is set, this map must be set too;
                            // otherwise the click ends in the throw below.
                            Map<Integer, Integer> map = target._reportChapterType;
                            if (map != null) {
                                BookReportBinding mBinding2 = target.mBinding;
                                if (mBinding2 == null) {
                                    l0_2.A("mBinding");
                                    throw null;
                                }
                                Integer num = (Integer) map.get(mBinding2.reportTypeGroup.getCheckedRadioButtonId());
                                // Falls back to type 1 when the checked button has no mapping
                                onTypeSelected.invoke(num != null ? num : 1);
                            } else {
                                l0_2.A("_reportChapterType");
                                throw null;
                            }
                        }
                    } else {
                        Function1 onEmailSelected = target.onEmailSelected;
                        if (onEmailSelected != null) {
                            Map<Integer, String> map2 = target._issueType;
                            if (map2 != null) {
                                BookReportBinding mBinding3 = target.mBinding;
                                if (mBinding3 == null) {
                                    l0_2.A("mBinding");
                                    throw null;
                                }
                                String str = (String) map2.get(mBinding3.reportTypeGroup.getCheckedRadioButtonId());
                                // A checked button with no entry in _issueType falls back to the
                                // book_report_content1 text.
                                if (str == null) {
                                    str = target.getString(R.string.book_report_content1);
                                    l0_2.i(str, "getString(R.string.book_report_content1)");
                                }
                                onEmailSelected.invoke(str);
                            } else {
                                l0_2.A("_issueType");
                                throw null;
                            }
                        }
                    }
                    // Reached whenever a button is checked, whether or not the matching listener
                    // was set.
                    target.y(false, false);
                } else {
                    // No option checked: only the report_issue_empty_hint text is passed on and no
                    // listener is called.
                    Context requireContext = target.requireContext();
                    String string = target.getString(R.string.report_issue_empty_hint);
                    j_2.D(requireContext, string);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 2: {
                DetailCommentAddItem target = (DetailCommentAddItem) this.target;
                int defaultValue = DetailCommentAddItem.DEFAULT_VALUE;
                l0_2.j(target, "this$0");
                NoArgFunction<Unit> noArgFunction = target.listener;
                if (noArgFunction != null) {
                    noArgFunction.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 3: {
                NoticeTipsDialog target = (NoticeTipsDialog) this.target;
                int index = NoticeTipsDialog.INITIAL_STATE;
                l0_2.j(target, "this$0");
                target.y(false, false);
                // Open the system notification settings for this app
                Intent intent = new Intent();
                // Both branches use the same action. From SDK 26 the package goes under the
                // "android.provider.extra.APP_PACKAGE" key. Older releases read "app_package" and
                // "app_uid" instead.
                if (Build.VERSION.SDK_INT >= 26) {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    Context context = target.getContext();
                    // A detached fragment has no context, and then the package extra is put as
                    // null.
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context != null ? context.getPackageName() : null);
                    intent.setFlags(268435456);
                } else {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    Context context2 = target.getContext();
                    intent.putExtra("app_package", context2 != null ? context2.getPackageName() : null);
                    Context context3 = target.getContext();
                    ApplicationInfo applicationInfo;
                    // The uid is boxed so it can be null when no context or application info is
                    // present.
                    intent.putExtra("app_uid", (context3 == null || (applicationInfo = context3.getApplicationInfo()) == null) ? null : Integer.valueOf(applicationInfo.uid));
                }
                // Fragment.startActivity requires the fragment to be attached to a host.
                target.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 4: {
                Fragment target = (FeedBackDetailFragment) this.target;
                FeedBackDetailFragment.Companion companion = FeedBackDetailFragment.companion;
                l0_2.j(target, "this$0");
                ActivityCompat.finishAfterTransition(target.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 5: {
                GenreItem target = (GenreItem) this.target;
                int viewType = GenreItem.VIEW_TYPE;
                l0_2.j(target, "this$0");
                Function1 function1 = target.listener;
                if (function1 != null) {
                    function1.invoke(target.getGenre());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 6: {
                HistoryDeleteDialog target = (HistoryDeleteDialog) this.target;
                int index = HistoryDeleteDialog.DEFAULT_VALUE;
                l0_2.j(target, "this$0");
                HistoryDeleteDialog.DeleteConfirmListener deleteConfirmListener = target.listener;
                if (deleteConfirmListener != null) {
                    ViewBinding viewBinding = target.binding;
                    // The binding is cast to LibraryDeleteDialogBinding, so this dialog must be
                    // inflated from that layout.
                    l0_2.g(viewBinding);
                    // The checkbox state is sent as the confirm flag. The listener runs before y,
                    // and y runs even with no listener.
                    deleteConfirmListener.onConfirm(((LibraryDeleteDialogBinding) viewBinding).checkBox.isChecked());
                }
                target.y(false, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 7: {
                Fragment target = (HomeMoreFragment) this.target;
                HomeMoreFragment.Companion companion = HomeMoreFragment.companion;
                l0_2.j(target, "this$0");
                ActivityCompat.finishAfterTransition(target.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 8: {
                LibraryRecommendItem target = (LibraryRecommendItem) this.target;
                int defaultIndex = LibraryRecommendItem.DEFAULT_INDEX;
                l0_2.j(target, "this$0");
                PairCallback pairCallback = target.listener;
                if (pairCallback != null) {
                    pairCallback.invoke(target.getBook(), target.getRecommend());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 9: {
                LibraryBookInfoDialog target = (LibraryBookInfoDialog) this.target;
                int defaultState = LibraryBookInfoDialog.DEFAULT_STATE;
                l0_2.j(target, "this$0");
                ExtendBookShelf extendBookShelf = target.book;
                // moveIntoListener is called without a null test, so it must be set whenever book
                // is.
                if (extendBookShelf != null) {
                    target.moveIntoListener.invoke(extendBookShelf);
                }
                target.y(false, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 10: {
                DialogFragment target = (LibraryRecommendDialog) this.target;
                int defaultValue = LibraryRecommendDialog.DEFAULT_VALUE;
                l0_2.j(target, "this$0");
                target.y(false, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 11: {
                Fragment target = (LoginFragment) this.target;
                int defaultIndex = LoginFragment.defaultIndex;
                l0_2.j(target, "this$0");
                // getActivity lets a detached fragment ignore the click. Case 12 uses
                // requireActivity and throws instead.
                ComponentActivity activity = target.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 12: {
                Fragment target = (LoginEmailVerifyCodeFragment) this.target;
                LoginEmailVerifyCodeFragment.Companion companion = LoginEmailVerifyCodeFragment.companion;
                l0_2.j(target, "this$0");
                target.requireActivity().onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 13: {
                NotificationFragment target = (NotificationFragment) this.target;
                NotificationFragment.Companion companion = NotificationFragment.companion;
                l0_2.j(target, "this$0");
                DefaultStateHelper defaultStateHelper = target.mStateHelper;
                // mStateHelper must be initialised before the view can be clicked, or the click
                // ends in the throw below.
                if (defaultStateHelper == null) {
                    l0_2.A("mStateHelper");
                    throw null;
                }
                // The empty state is shown first, then the refresh is requested.
                defaultStateHelper.showEmpty();
                target.getViewModel().refresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 14: {
                NotificationItem target = (NotificationItem) this.target;
                l0_2.j(target, "this$0");
                // Outside edit mode a click changes nothing apart from the tracking call.
                if (target.isEditMode) {
                    PairCallback pairCallback2 = target.selectedListener;
                    if (pairCallback2 == null) {
                        l0_2.A("selectedListener");
                        throw null;
                    }
                    // The inverse of the current isChecked is sent as the requested state. The
                    // item's own flag is not changed here.
                    pairCallback2.invoke(target.getMessage().id, !target.isChecked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 15: {
                PaymentFragment target = (PaymentFragment) this.target;
                PaymentFragment.Companion companion = PaymentFragment.Companion;
                l0_2.j(target, "this$0");
                PaymentViewModel viewModel = target.getViewModel();
                // The earlier product-list handle, if any, is passed to disposables before a new
                // request starts. The object must be both an AtomicReference and a Disposable.
                AtomicReference atomicReference = viewModel.productListDisposable;
                if (atomicReference != null) {
                    viewModel.disposables.a((Disposable) atomicReference);
                }
                viewModel.requestPaymentChannelsAndPayList();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 16: {
                RetainDialog target = (RetainDialog) this.target;
                RetainDialog.Factory factory = RetainDialog.Companion;
                l0_2.j(target, "this$0");
                // Unlike the other dialog cases, y is not called here.
                RetainDialog.Listener listener = target.listener;
                if (listener != null) {
                    listener.onConfirm();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 17: {
                BaseFragment target = (ProfileFragment) this.target;
                ProfileFragment.Companion companion = ProfileFragment.companion;
                l0_2.j(target, "this$0");
                ViewBinding viewBinding2 = target.binding;
                l0_2.g(viewBinding2);
                // The nickname text is cleared in place. A null Editable is skipped.
                Editable text = ((AccountCenterBinding2) viewBinding2).nickName.getText();
                if (text != null) {
                    text.clear();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 18: {
                RankingFragment target = (RankingFragment) this.target;
                RankingFragment.Companion companion = RankingFragment.companion;
                l0_2.j(target, "this$0");
                // Always requests page 1, whatever page was shown before.
                target.requestPage(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 19: {
                ReadingPreferenceFragment target = (ReadingPreferenceFragment) this.target;
                ReadingPreferenceFragment.Companion companion = ReadingPreferenceFragment.companion;
                l0_2.j(target, "this$0");
                ((ReadingPreferenceViewModel) target.viewModel.getValue()).fetchReadingPreferences();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 20: {
                DialogFragment target = (RewardsDialog) this.target;
                int initialZero = RewardsDialog.INITIAL_ZERO;
                l0_2.j(target, "this$0");
                target.y(false, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 21: {
                MissionPointStoreItem target = (MissionPointStoreItem) this.target;
                int initialValue = MissionPointStoreItem.INITIAL_VALUE;
                l0_2.j(target, "this$0");
                NoArgFunction<Unit> noArgFunction2 = target.pointStoreListener;
                if (noArgFunction2 != null) {
                    noArgFunction2.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 22: {
                SearchFilterLayout target = (SearchFilterLayout) this.target;
                int noFilterId = SearchFilterLayout.NO_FILTER_ID;
                l0_2.j(target, "this$0");
                // The panel's visibility is set before the submit listener runs.
                target.setVisibility(8);
                // Commit the pending choices and report whether any of them changed
                boolean changed = !l0_2.e(target.selectedTagFilter, target.selectedTag) || !l0_2.e(target.selectedStatusFilter, target.selectedStatus) || !l0_2.e(target.selectedSortFilter, target.selectedSort);
                // Pending values are copied as they are, null included, so a pending field left
                // null clears that committed filter.
                target.selectedTagFilter = target.selectedTag;
                target.selectedStatusFilter = target.selectedStatus;
                target.selectedSortFilter = target.selectedSort;
                // Pending choices are reset only after the copy, so the next panel session starts
                // with no pending value.
                target.selectedTag = null;
                target.selectedStatus = null;
                target.selectedSort = null;
                BookClickCallback bookClickCallback = target.onSubmitListener;
                // The listener is called even when nothing changed; the flag lets it decide
                // whether to reload.
                if (bookClickCallback != null) {
                    bookClickCallback.invoke(Boolean.valueOf(changed), target.selectedTagFilter, target.selectedStatusFilter, target.selectedSortFilter);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 23: {
                Fragment target = (SettingsFragment) this.target;
                int noRequestCode = SettingsFragment.NO_REQUEST_CODE2;
                l0_2.j(target, "this$0");
                ExternalWebActivity.Companion companion = ExternalWebActivity.Companion;
                Context requireContext2 = target.requireContext();
                l0_2.i(requireContext2, "requireContext()");
                String PRIVACY_POLICY = LegalUrls.PRIVACY_POLICY;
                l0_2.i(PRIVACY_POLICY, "PRIVACY_POLICY");
                // Opens the PRIVACY_POLICY address in ExternalWebActivity, started from the
                // fragment's context.
                companion.start(requireContext2, PRIVACY_POLICY);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 24: {
                AccountSettingFragment target = (AccountSettingFragment) this.target;
                int defaultArg = AccountSettingFragment.DEFAULT_ARG;
                l0_2.j(target, "this$0");
                ViewBinding viewBinding3 = target.binding;
                l0_2.g(viewBinding3);
                // A checked switch leads to the unbind dialog. An unchecked one starts linking.
                if (((AccountBindingBinding) viewBinding3).facebookSwitch.isChecked()) {
                    target.showUnbindDialog("facebook");
                } else {
                    // mLoadingDialog must be initialised before this view is clicked.
                    LoadingDialog loadingDialog = target.mLoadingDialog;
                    if (loadingDialog == null) {
                        l0_2.A("mLoadingDialog");
                        throw null;
                    }
                    String string2 = target.getString(R.string.account_linking);
                    l0_2.i(string2, "getString(R.string.account_linking)");
                    // The message is set before show so the dialog opens with the account_linking
                    // text.
                    loadingDialog.message = string2;
                    LoadingDialog loadingDialog2 = target.mLoadingDialog;
                    if (loadingDialog2 == null) {
                        l0_2.A("mLoadingDialog");
                        throw null;
                    }
                    loadingDialog2.show();
                    // Authorisation starts after the loading dialog is shown.
                    target.getAuthManager().authorize(AuthType.AUTH_TYPE_FACEBOOK);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 25: {
                ShareDialogFragment target = (ShareDialogFragment) this.target;
                ShareDialogFragment.Companion companion = ShareDialogFragment.Companion;
                l0_2.j(target, "this$0");
                // y is called before the share starts. The share takes the title, desc, image URL
                // and link as they are at click time.
                target.y(false, false);
                Context requireContext3 = target.requireContext();
                l0_2.i(requireContext3, "requireContext()");
                String title = target.getTitle();
                l0_2.i(title, "title");
                ShareHelper.shareText(requireContext3, title, (String) target.desc.getValue(), target.getImgUrl(), target.getLink());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 26: {
                ConfirmDialog target = (ConfirmDialog) this.target;
                int defaultValue = ConfirmDialog.DEFAULT_VALUE;
                l0_2.j(target, "this$0");
                ConfirmDialog.ConfirmListener confirmListener = target.listener;
                if (confirmListener != null) {
                    // This button always reports false to the confirm listener. y runs whether or
                    // not a listener was set.
                    confirmListener.onConfirm(false);
                }
                target.y(false, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 27: {
                // The stored object must be a DialogType4 even though it is handled through
                // ActionDialog.
                ActionDialog target = (DialogType4) this.target;
                l0_2.j(target, "this$0");
                // The action itself lives in onConfirmClick, which receives the clicked view.
                target.onConfirmClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            default:
                // Unlike every numbered case, this branch makes no trackViewOnClick call.
                LoginButton.c((LoginButton) this.target, view);
                break;
        }
    }
}

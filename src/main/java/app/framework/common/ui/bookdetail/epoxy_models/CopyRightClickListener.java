/*
 * Routes one click listener's clicks to one of 27 screen actions chosen by the numeric type, with
 * a fallback for every other value. The constructor stores a type and a target once; onClick then
 * casts the target to the class its branch expects and calls into that class's view model, dialog
 * callbacks, bindings or host activity. Each numbered branch runs its action first and then
 * reports the clicked view to the Sensors analytics auto-track helper. The default branch only
 * forwards the click to HighlightImpl's mask handler.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import app.framework.common.BaseActivity;
import app.framework.common.ui.bookdetail.index.BookIndexFragment;
import app.framework.common.ui.dialog.AppUpdateDialog;
import app.framework.common.ui.download.manage.ChapterDownloadManageFragment;
import app.framework.common.ui.feedback.user.UserFeedBackFragment;
import app.framework.common.ui.gift.giftwall.GiftWallFragment;
import app.framework.common.ui.help.FeedBackActivity;
import app.framework.common.ui.home.epoxy_models.TopicStreamerItem;
import app.framework.common.ui.home.recommend.SubRecommendFragment;
import app.framework.common.ui.library.dialog.DialogSixItem;
import app.framework.common.ui.library.dialog.LibraryMoreDialog;
import app.framework.common.ui.login.email.LoginEmailFragment;
import app.framework.common.ui.main.VipDailyRewardSuccessfulDialog;
import app.framework.common.ui.mine.RatingDialog;
import app.framework.common.ui.payment.premium.PremiumListFragment;
import app.framework.common.ui.profile.ProfileFragment;
import app.framework.common.ui.ranking.RankingFragment;
import app.framework.common.ui.reader.ReaderSettingView;
import app.framework.common.ui.reader.end.epoxy_model.EndBookRecommendTopItem;
import app.framework.common.ui.search.SearchActivity;
import app.framework.common.ui.search.result.SearchResultFragment;
import app.framework.common.ui.settings.CommonTwoDialog;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.subscribe.batchsubscribeLog.BatchSubscribeLogFragment;
import app.framework.common.ui.subscribe.record.SubscribeRecordFragment;
import app.framework.common.ui.subscribe.record.SubscribeRecordViewModel;
import app.framework.common.ui.web.Action;
import app.framework.common.ui.web.MenuDialog;
import app.framework.common.widgets.DefaultStateHelper;

import app.ui.binding.LoginEmailBinding;
import app.ui.binding.PasswordEditBinding;

import com.ficcaopop.com.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import group.deny.app.util.InstallUtil;
import group.deny.highlight.HighlightImpl;

/**
 * Click listener shared by several screens; {@code type} selects the action run on {@code target}.
 */
public final class CopyRightClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. The target must be an instance of the class that branch casts
     * to, or the cast throws ClassCastException. Any value outside 0 to 26 falls to the default
     * branch.
     */
    public final int type;
    /**
     * Held as Object, so nothing checks its class until onClick casts it; both fields are final
     * and set only in the constructor.
     */
    public final Object target;

    /**
     * Every branch returns right after its own action.
     */
    @Override
    public final void onClick(View view) {
        // Each case casts target before doing anything, so a wrong target class throws before the
        // action runs or the click is tracked.
        switch (type) {
            case 0:
                {
                    DetailCopyRightItem item = (DetailCopyRightItem) target;
                    Function0<kotlin.Unit> listenerReport = item.getListenerReport();
                    // The report callback is optional; with none set, the click is still tracked.
                    if (listenerReport != null) {
                        listenerReport.invoke();
                    }
                    // Tracking runs only after the action returns, so an action that throws leaves
                    // the click untracked.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 1:
                {
                    BookIndexFragment fragment = (BookIndexFragment) target;
                    // Asks the fragment's view model to load the book again, passing true.
                    fragment.getViewModel().loadBook(true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 2:
                {
                    AppUpdateDialog dialog = (AppUpdateDialog) target;
                    dialog.getOnPositive().invoke();
                    // The positive callback runs in both cases; only the dialog's flag decides
                    // whether it also closes, so it can stay open after the action.
                    if (dialog.get_shouldDismiss()) {
                        dialog.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 3:
                {
                    Fragment fragment = (ChapterDownloadManageFragment) target;
                    ComponentActivity activity = fragment.getActivity();
                    // getActivity returns null once the fragment is detached; the click then does
                    // nothing but is still tracked.
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 4:
                {
                    UserFeedBackFragment fragment = (UserFeedBackFragment) target;
                    DefaultStateHelper stateHelper = fragment.mStateHelper;
                    // The state helper shows loading before the feedback list is requested from
                    // the view model with argument 0.
                    stateHelper.showLoading();
                    fragment.getMViewModel().requestFeedListList(0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 5:
                {
                    GiftWallFragment fragment = (GiftWallFragment) target;
                    // No loading state is shown here, unlike cases 4, 8 and 25; the reward list is
                    // requested with argument 0.
                    fragment.getViewModel().requestBookRewardList(0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 6:
                {
                    // The cast is to FeedBackActivity, so any other BaseActivity subclass as
                    // target still throws.
                    BaseActivity activity = (FeedBackActivity) target;
                    activity.onBackPressed();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 7:
                {
                    TopicStreamerItem item = (TopicStreamerItem) target;
                    Function2 bannerClickListener = item.getListener();
                    if (bannerClickListener != null) {
                        // The position id and banner both come from the same item, so the listener
                        // sees the data of the banner that was clicked.
                        bannerClickListener.invoke(item.getPosId(), item.getRecommendBanner());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 8:
                {
                    SubRecommendFragment fragment = (SubRecommendFragment) target;
                    DefaultStateHelper stateHelper = fragment.getStateHelper();
                    stateHelper.showLoading();
                    fragment.getViewModel().requestSubRecommend();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 9:
                {
                    DialogSixItem item = (DialogSixItem) target;
                    Function4 clickListener = item.getListener();
                    if (clickListener != null) {
                        // The clicked view is handed to the listener along with the item's book,
                        // recommendation and analytics data.
                        clickListener.invoke(view, item.getBook(), item.getRecommend(), item.getSensorData());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 10:
                {
                    LibraryMoreDialog dialog = (LibraryMoreDialog) target;
                    // The filter callback is called without a null check and the dialog is then
                    // dismissed unconditionally.
                    dialog.getOnFilter().invoke();
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 11:
                {
                    LoginEmailFragment fragment = (LoginEmailFragment) target;
                    androidx.viewbinding.ViewBinding binding = fragment.getMBinding();
                    // Kotlin's checkNotNull throws NullPointerException when the fragment has no
                    // binding, so the field is never touched on a null binding.
                    Intrinsics.checkNotNull(binding);
                    Editable text = ((LoginEmailBinding) binding).editEmail.getText();
                    // Clearing the Editable empties the email field in place rather than setting a
                    // new text.
                    if (text != null) {
                        text.clear();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 12:
                {
                    VipDailyRewardSuccessfulDialog dialog = (VipDailyRewardSuccessfulDialog) target;
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 13:
                {
                    RatingDialog dialog = (RatingDialog) target;
                    // The package name comes from the dialog's own context, so the store opens
                    // this app's listing; requireContext throws IllegalStateException if the
                    // dialog is not attached.
                    InstallUtil.openAppStore(dialog.requireContext(), dialog.requireContext().getPackageName(),
                            "com.android.vending");
                    // The dialog closes only after the store call returns.
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 14:
                {
                    Fragment fragment = (PremiumListFragment) target;
                    // requireActivity throws IllegalStateException when detached, unlike the
                    // getActivity null check in cases 3, 15 and 24; finishAfterTransition lets
                    // exit transitions run before the activity finishes.
                    ActivityCompat.finishAfterTransition(fragment.requireActivity());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 15:
                {
                    Fragment fragment = (ProfileFragment) target;
                    ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 16:
                {
                    Fragment fragment = (RankingFragment) target;
                    ActivityCompat.finishAfterTransition(fragment.requireActivity());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 17:
                {
                    ReaderSettingView settingView = (ReaderSettingView) target;
                    ReaderSettingView.OnSettingChangeListener listener = settingView.getOnSettingChangeListener();
                    if (listener != null) {
                        // The catalog callback is optional; without it only the click is tracked.
                        listener.onCatalogClicked();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 18:
                {
                    EndBookRecommendTopItem item = (EndBookRecommendTopItem) target;
                    Function0<kotlin.Unit> listener = item.getListener();
                    // The listener is invoked directly, with no null check.
                    listener.invoke();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 19:
                {
                    Fragment fragment = (SearchResultFragment) target;
                    ComponentActivity activity = fragment.requireActivity();
                    // Only a SearchActivity host refreshes its search state; under any other host
                    // the click changes nothing.
                    if (activity instanceof SearchActivity) {
                        ((SearchActivity) activity).refreshSearchState();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 20:
                {
                    CommonTwoDialog dialog = (CommonTwoDialog) target;
                    Function0<kotlin.Unit> onButtonClick = dialog.getOnRightClick();
                    if (onButtonClick != null) {
                        // The dialog closes whether or not a right-button callback is set, and
                        // after that callback has run.
                        onButtonClick.invoke();
                    }
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 21:
                {
                    // The test compares against the shared PasswordTransformationMethod instance,
                    // so any other method, including none, takes the else branch and masks the
                    // text.
                    BindEmailOrForgotPwdFragment fragment = (BindEmailOrForgotPwdFragment) target;
                    // Toggle between showing and hiding the password, keeping the cursor at the end
                    if (Intrinsics.areEqual(fragment.getSetPwdRoot().editPwd.getTransformationMethod(),
                            PasswordTransformationMethod.getInstance())) {
                        // HideReturnsTransformationMethod shows characters as typed, hiding only
                        // carriage returns.
                        fragment.getSetPwdRoot().editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        // Moves the cursor to the end of the text, e.g. index 8 for an 8-character
                        // password.
                        fragment.getSetPwdRoot().editPwd.setSelection(String.valueOf(fragment.getSetPwdRoot().editPwd.getText()).length());
                        // The icon follows the new state: the show icon when plain text is
                        // visible, the hide icon when masked.
                        fragment.getSetPwdRoot().pwdSwitch.setImageResource(R.drawable.ic_email_input_show_pwd);
                    } else {
                        fragment.getSetPwdRoot().editPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        fragment.getSetPwdRoot().editPwd.setSelection(String.valueOf(fragment.getSetPwdRoot().editPwd.getText()).length());
                        fragment.getSetPwdRoot().pwdSwitch.setImageResource(R.drawable.ic_email_input_hide_pwd);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 22:
                {
                    ChangeEmailFragment fragment = (ChangeEmailFragment) target;
                    // Requests a code for the fragment's email and code type, then starts the
                    // resend timer at once without waiting for the view model's result.
                    fragment.getMViewModel().sendCode(fragment.getEmail(), fragment.getCodeType());
                    fragment.getResendTimer().start();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 23:
                {
                    ResetPwdFragment fragment = (ResetPwdFragment) target;
                    // Same toggle as case 21, but the binding is fetched from the fragment again
                    // before each step.
                    PasswordEditBinding setPwdRoot = fragment.getSetPwdRoot();
                    // Toggle between showing and hiding the password, keeping the cursor at the end
                    if (Intrinsics.areEqual(setPwdRoot.editPwd.getTransformationMethod(),
                            PasswordTransformationMethod.getInstance())) {
                        PasswordEditBinding root1 = fragment.getSetPwdRoot();
                        root1.editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        PasswordEditBinding root2 = fragment.getSetPwdRoot();
                        AppCompatEditText input = root2.editPwd;
                        // Cursor goes back to the end of the text so typing continues after the
                        // last character.
                        input.setSelection(String.valueOf(input.getText()).length());
                        PasswordEditBinding root3 = fragment.getSetPwdRoot();
                        root3.pwdSwitch.setImageResource(R.drawable.ic_email_input_show_pwd);
                    } else {
                        PasswordEditBinding root1 = fragment.getSetPwdRoot();
                        root1.editPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        PasswordEditBinding root2 = fragment.getSetPwdRoot();
                        AppCompatEditText input = root2.editPwd;
                        input.setSelection(String.valueOf(input.getText()).length());
                        PasswordEditBinding root3 = fragment.getSetPwdRoot();
                        // In the masked state the hide icon is shown, matching case 21.
                        root3.pwdSwitch.setImageResource(R.drawable.ic_email_input_hide_pwd);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 24:
                {
                    Fragment fragment = (BatchSubscribeLogFragment) target;
                    ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        // Same back handling as cases 3 and 15: nothing happens when the fragment
                        // has no activity.
                        activity.onBackPressed();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 25:
                {
                    SubscribeRecordFragment fragment = (SubscribeRecordFragment) target;
                    DefaultStateHelper stateHelper = fragment.getStateHelper();
                    // Loading is shown first, then the view model loads cost records with argument
                    // 0.
                    stateHelper.showLoading();
                    SubscribeRecordViewModel model = fragment.getViewModel();
                    model.loadCostBook(0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 26:
                {
                    MenuDialog dialog = (MenuDialog) target;
                    Function1 onActionClick = dialog.getActionListener();
                    if (onActionClick != null) {
                        // Sends the REPORT action to the menu's listener; the dialog is not
                        // dismissed here.
                        onActionClick.invoke(Action.REPORT);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            default:
                // Any type outside 0 to 26 lands here; target must be a HighlightImpl or the cast
                // throws, and unlike the numbered branches this click is not tracked.
                HighlightImpl.onMaskClick((HighlightImpl) target);
                return;
        }
    }

    /**
     * The target comes first and the type second; no check ties them together, so a mismatched
     * pair fails only on the first click.
     */
    public CopyRightClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}

/*
 * Routes a single View click to one of many screen-specific handlers. The constructor stores a
 * target object and an integer action id, and onClick switches on that id, casts the target to the
 * type that case expects and calls into it. The id and the target must be paired to match, because
 * a target of another type makes the cast throw ClassCastException at click time rather than at
 * construction. Most cases finish with SensorsDataAutoTrackHelper.trackViewOnClick on the clicked
 * view after their own work. Ids 0 to 22 each have a case, and any other id, negative ones
 * included, falls to the default branch.
 */
package app.framework.common.ui.bookdetail;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import app.framework.common.ui.bookdetail.epoxy_models.DetailRecommendBookItem;
import app.framework.common.ui.comment.CommentFragment;
import app.framework.common.ui.dialog.NormalDialog;
import app.framework.common.ui.download.ChapterDownloadFragment;
import app.framework.common.ui.help.FeedBackActivity;
import app.framework.common.ui.home.epoxy_models.BookListLiteItem;
import app.framework.common.ui.home.more.BookMoreListItem;
import app.framework.common.ui.home.recommend.SubRecommendFragment;
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog;
import app.framework.common.ui.library.dialog.LibraryMoreDialog;
import app.framework.common.ui.mine.RatingDialog;
import app.framework.common.ui.payment.dialog.PaymentDialogFragment;
import app.framework.common.ui.payment.dialog.PaymentDialogViewModel;
import app.framework.common.ui.payment.dialog.RechargeSuccessDialog;
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;
import app.framework.common.ui.search.hint.SearchHintFragment;
import app.framework.common.ui.search.hint.SearchHintViewModel;
import app.framework.common.ui.settings.SettingsFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.subscribe.chaptersub.ChapterSubscribeFragment;
import app.framework.common.ui.subscribe.chaptersub.ChapterSubscribeViewModel;
import app.framework.common.view.actiondialog.ActionDialog;
import app.framework.common.view.actiondialog.ActionType2Dialog;
import app.framework.common.widgets.DefaultStateHelper;

import app.ui.binding.BindEmailBinding;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

import group.deny.ad.interstitial.InterstitialFragment;
import group.deny.app.analytics.SensorsAnalytics;


import java.util.concurrent.atomic.AtomicReference;

import app.model.ExtendBookShelf;

import app.useraction.UserActionPopActionDetail;

/**
 * Shared click listener; {@code actionId} selects which screen's click handling runs on {@code target}.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick. It is fixed at construction, so one instance always
     * runs the same handler.
     */
    private final int actionId;
    /**
     * The object the chosen branch casts and acts on. It is held as Object, so its type is checked
     * only by the cast inside the branch, on each click.
     */
    private final Object target;

    /**
     * Each branch returns right after its own work, so no branch falls through into the next one.
     */
    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                {
                    BookInfringementReportDialog dialog = (BookInfringementReportDialog) target;
                    BookReportDialog reportDialog = new BookReportDialog();
                    Bundle bundle = new Bundle();
                    // The arguments and the report listener are set before show is called, so the
                    // dialog gets them before it is shown. The flag is false on this path.
                    bundle.putBoolean("is_report_chapter", false);
                    reportDialog.setArguments(bundle);
                    reportDialog.setOnEmailSelected(dialog.getOnReportSelected());
                    reportDialog.show(dialog.getParentFragmentManager(), null);
                    // This runs after show, so the report dialog is shown before this dialog is
                    // dismissed.
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 1:
                {
                    // When the item has no listener, the click is only tracked; otherwise the
                    // book, recommend value and sensor data are passed through unchanged.
                    DetailRecommendBookItem item = (DetailRecommendBookItem) target;
                    Function3 listener = item.getListener();
                    if (listener != null) {
                        listener.invoke(item.getBook(), item.getRecommend(), item.getSensorData());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 2:
                {
                    CommentFragment fragment = (CommentFragment) target;
                    // The comments are requested again with the fragment's current sort type, so a
                    // reload keeps whatever order the user last chose.
                    fragment.getViewModel().loadComments(true, fragment.getSortType());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 3:
                {
                    NormalDialog dialog = (NormalDialog) target;
                    // The positive callback runs before dismiss. If the callback throws, dismiss
                    // and the tracking call are never reached.
                    dialog.getOnPositive().invoke();
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 4:
                {
                    Fragment fragment = (ChapterDownloadFragment) target;
                    // getActivity is null while the fragment is detached. In that case the back
                    // press is skipped and only the click is tracked.
                    ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 5:
                FeedBackActivity feedBackActivity = (FeedBackActivity) target;
                // The lambda starts the user feedback screen with this activity as its context. It
                // is passed to runIfLoggedIn together with two null arguments, and runIfLoggedIn
                // decides whether and when the lambda runs.
                feedBackActivity.runIfLoggedIn(null, null, () -> { app.framework.common.ui.feedback.user.UserFeedBackActivity.Companion.start(feedBackActivity); return kotlin.Unit.INSTANCE; });
                return;
            case 6:
                {
                    BookListLiteItem item = (BookListLiteItem) target;
                    Function4 listener = item.getListener();
                    if (listener != null) {
                        // The entry passed is the book-list value, as the item's own click passes.
                        listener.invoke(item.getBook(), item.getRecommend(), app.framework.common.ui.home.epoxy_models.RecommendEntryFrom.BOOK_LIST.getValue(), item.getSensorData());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 7:
                {
                    BookMoreListItem item = (BookMoreListItem) target;
                    // This listener takes two arguments, the book and the sensor data, and no
                    // recommend value.
                    Function2 listener = item.getListener();
                    if (listener != null) {
                        listener.invoke(item.getBook(), item.getSensorData());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 8:
                {
                    Fragment fragment = (SubRecommendFragment) target;
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // to an activity, so this branch, unlike the getActivity branches, has no null
                    // path.
                    ActivityCompat.finishAfterTransition(fragment.requireActivity());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 9:
                {
                    LibraryBookInfoDialog dialog = (LibraryBookInfoDialog) target;
                    ExtendBookShelf shelfBook = dialog.getBook();
                    // onReadNow is called only when the dialog holds a book. The dialog is
                    // dismissed in both cases, so a null book just closes it.
                    if (shelfBook != null) {
                        dialog.getOnReadNow().invoke(shelfBook);
                    }
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 10:
                {
                    LibraryMoreDialog dialog = (LibraryMoreDialog) target;
                    // The download callback runs first and the dialog is dismissed after it, the
                    // same order as the NormalDialog branch.
                    dialog.getOnOpenDownLoad().invoke();
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 11:
                {
                    RatingDialog dialog = (RatingDialog) target;
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 12:
                {
                    PaymentDialogFragment fragment = (PaymentDialogFragment) target;
                    // Before a new request is made, any request disposable the model still holds
                    // is added to its disposables container. Then the payment channels and pay
                    // list are requested again.
                    PaymentDialogViewModel model = fragment.getViewModel();
                    io.reactivex.disposables.Disposable task = model.getRequestDisposable();
                    if (task != null) {
                        model.getDisposables().add(task);
                    }
                    model.requestPaymentChannelsAndPayList();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 13:
                {
                    RechargeSuccessDialog dialog = (RechargeSuccessDialog) target;
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 14:
                {
                    CommentsListDialog dialog = (CommentsListDialog) target;
                    // The loading state is shown before the comment request is made, so the view
                    // is already in its loading state when the request starts.
                    DefaultStateHelper stateHelper = dialog.mStateHelper;
                    stateHelper.showLoading();
                    dialog.getMViewModel().getAllComments();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 15:
                {
                    SearchHintFragment fragment = (SearchHintFragment) target;
                    SearchHintViewModel model = fragment.getMViewModel();
                    // The view model work is wrapped with code 2 and scheduled with
                    // the io scheduler rather than being called directly on the click.
                    ViewModelEventRunnable action = new ViewModelEventRunnable(model, 2);
                    // subscribeOn moves the wrapped action onto the io scheduler, so the click
                    // handler returns at once and the view model code runs off the calling thread.
                    io.reactivex.Completable.fromAction(action).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 16:
                {
                    Fragment fragment = (SettingsFragment) target;
                    ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 17:
                ((BindEmailOrForgotPwdFragment) target).onVerifyCodeClick(view);
                return;
            case 18:
                ChangeEmailFragment changeEmailFragment = (ChangeEmailFragment) target;
                // The code step's continue: the typed code is checked for the new email, with the
                // button held unclickable while the request runs.
                changeEmailFragment.setVerifyCode(changeEmailFragment.mVerifyCodeRoot.editEmailCode.getText().toString());
                changeEmailFragment.mVerifyCodeRoot.continueLoadingProgress.setVisibility(View.VISIBLE);
                changeEmailFragment.mVerifyCodeRoot.continueButton.setClickable(false);
                changeEmailFragment.getMViewModel().verifyEmailCodeFromChangEmail(changeEmailFragment.getEmail(), changeEmailFragment.getVerifyCode());
                return;
            case 19:
                {
                    ResetPwdFragment fragment = (ResetPwdFragment) target;
                    // The binding is read from the fragment's field at click time, so it must
                    // already be set by the time the button can be clicked.
                    BindEmailBinding inputEmailRoot = fragment.inputEmailRoot;
                    Editable text = inputEmailRoot.editEmail.getText();
                    // getText on an EditText can be null. In that case nothing is cleared and the
                    // click is still tracked.
                    if (text != null) {
                        text.clear();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 20:
                {
                    ChapterSubscribeFragment fragment = (ChapterSubscribeFragment) target;
                    DefaultStateHelper stateHelper = fragment.mStateHelper;
                    stateHelper.showLoading();
                    ChapterSubscribeViewModel model = fragment.getViewModel();
                    // The model's disposables are cleared before showing loading is followed by a
                    // fresh request with argument 0. This order matters: a new request is added
                    // only after the old ones are removed.
                    model.getDisposables().clear();
                    model.requestChapterSubscribeData(0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 21:
                {
                    ActionDialog dialog = (ActionType2Dialog) target;
                    // The dialog's own cancel handling runs first, so the popup tracking below
                    // reads the action detail after that call.
                    dialog.onCancelClick(view);
                    UserActionPopActionDetail detail = dialog.getActionDetail();
                    if (detail != null) {
                        // The detail id is turned into a string with String.valueOf and sent with
                        // the literal "2" and the detail's position, event and group ids. A null
                        // detail skips this event, but the view click is still tracked.
                        SensorsAnalytics.INSTANCE.trackPopupClick(String.valueOf(detail.getId()), "2", detail.getPopPosition(), detail.getEventId(), detail.getGroupId());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            // This case makes no tracking call. Its target was an internal class of the material
            // text-field library, merged here by the shrinker, so nothing is left to call.
            case 22:
                return;
            default:
                {
                    // Reached for every id other than 0 to 22, so a target that is not an
                    // InterstitialFragment throws here. requireActivity also throws if the
                    // fragment is detached.
                    Fragment fragment = (InterstitialFragment) target;
                    fragment.requireActivity().onBackPressed();
                    return;
                }
        }
    }

    /**
     * The arguments come target first and action id second. For example, new
     * DispatchingClickListener(dialog, 3) makes every click run the NormalDialog branch on dialog.
     */
    public DispatchingClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }
}

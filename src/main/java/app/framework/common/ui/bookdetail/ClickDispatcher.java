/*
 * Routes a click to one of over twenty screens, dialogs or list items, chosen by the type number
 * set at construction, with target cast to the class that branch expects. Most branches check
 * target and then dismiss a dialog, invoke a callback held by target, ask a view model to reload,
 * or finish the host activity. Branches 10 and 20 validate email input and return early with a
 * toast on bad input; otherwise they show progress, block the button and start a request. Cases 5,
 * 12, 19, 21 and the default hand the click on without calling trackViewOnClick, and every other
 * case calls it on each return path.
 */
package app.framework.common.ui.bookdetail;

import kotlin.jvm.internal.Intrinsics;

import android.widget.Toast;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import app.framework.common.ui.dialog.NormalDialog;
import app.framework.common.ui.download.ChapterDownloadFragment;
import app.framework.common.ui.download.DownloadViewModel;
import app.framework.common.ui.genre.more.GenreMoreFragment;
import app.framework.common.ui.gift.giftwall.GiftWallFragment;
import app.framework.common.ui.help.FeedBackActivity;
import app.framework.common.ui.home.epoxy_models.BookListItem;
import app.framework.common.ui.home.tag.TagBookListFragment;
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog;
import app.framework.common.ui.library.dialog.LibraryMoreDialog;
import app.framework.common.ui.login.email.LoginEmailFragment;
import app.framework.common.ui.mine.RatingDialog;
import app.framework.common.ui.payment.epoxy_models.PaymentSkuItem;
import app.framework.common.ui.reader.end.epoxy_model.EndBookStatusItem;
import app.framework.common.ui.search.SearchActivity;
import app.framework.common.ui.search.result.SearchResultFragment;
import app.framework.common.ui.settings.CommonTwoDialog;
import app.framework.common.ui.settings.SettingsFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.web.MenuDialog;
import app.framework.common.view.actiondialog.ActionType2Dialog;
import app.framework.common.widgets.DefaultStateHelper;

import com.ficcaopop.com.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.binding.BindEmailBinding2;
import app.ui.binding.LoginEmailBinding;

import group.deny.highlight.HighlightImpl;

import app.model.ExtendBookShelf;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the case in onClick. No case is written for 11, so 11, like any value above 23 or
     * below 0, takes the default branch, which casts target to HighlightImpl.
     */
    public final int type;
    public final Object target;

    /**
     * The target's class must match the cast in the case that type selects, or onClick throws
     * ClassCastException.
     */
    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BookInfringementReportDialog infringementDialog = (BookInfringementReportDialog) this.target;
                int infringementDefault = BookInfringementReportDialog.ZERO;
                // checkNotNullParameter throws if target is null; each case that calls it does so
                // before touching the target.
                Intrinsics.checkNotNullParameter(infringementDialog, "this$0");
                // No listener runs in this case; the only action is dismiss().
                infringementDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                NormalDialog normalDialog = (NormalDialog) this.target;
                NormalDialog.Companion normalDialogCompanion = NormalDialog.Companion;
                Intrinsics.checkNotNullParameter(normalDialog, "this$0");
                // The negative action runs before dismiss(), so it still sees the dialog in
                // its current state.
                normalDialog.getOnNegative().invoke();
                normalDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                ChapterDownloadFragment downloadFragment = (ChapterDownloadFragment) this.target;
                ChapterDownloadFragment.Companion downloadCompanion = ChapterDownloadFragment.Companion;
                Intrinsics.checkNotNullParameter(downloadFragment, "this$0");
                DefaultStateHelper defaultStateHelper = downloadFragment.mStateHelper;
                // mStateHelper is a late-assigned field, so reading it before assignment throws;
                // the throw on the next line is never reached, because that call always throws.
                if (defaultStateHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                    throw null;
                }
                // Loading is shown first, then the chapter list is asked again.
                defaultStateHelper.showLoading();
                DownloadViewModel viewModel = downloadFragment.getViewModel();
                viewModel.requestRefresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 3:
                GenreMoreFragment genreMoreFragment = (GenreMoreFragment) this.target;
                GenreMoreFragment.Companion genreMoreCompanion = GenreMoreFragment.Companion;
                Intrinsics.checkNotNullParameter(genreMoreFragment, "this$0");
                // Only asks again for the genre list; unlike case 2, no loading state is shown
                // here.
                genreMoreFragment.getViewModel().requestGenreList();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 4:
                GiftWallFragment giftWallFragment = (GiftWallFragment) this.target;
                GiftWallFragment.Companion giftWallCompanion = GiftWallFragment.Companion;
                Intrinsics.checkNotNullParameter(giftWallFragment, "this$0");
                // Ends the whole host activity instead of only this fragment, letting a
                // shared-element return transition run where the platform supports one.
                ActivityCompat.finishAfterTransition(giftWallFragment.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 5:
                FeedBackActivity feedBackActivity = (FeedBackActivity) this.target;
                // UserFeedBackActivity is started only from inside the lambda passed to
                // runIfLoggedIn, and both other arguments are null; this case does not call
                // trackViewOnClick itself.
                feedBackActivity.runIfLoggedIn(null, null, () -> { app.framework.common.ui.feedback.user.UserFeedBackActivity.Companion.start(feedBackActivity); return kotlin.Unit.INSTANCE; });
                return;
            case 6:
                BookListItem bookListItem = (BookListItem) this.target;
                int bookListDefault = BookListItem.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(bookListItem, "this$0");
                kotlin.jvm.functions.Function4 bookClickListener = bookListItem.getListener();
                // The listener is optional, and with none set the click is only tracked. It takes
                // four arguments: the book, the recommend data, the entry value and the sensor
                // data.
                if (bookClickListener != null) {
                    // The entry passed is the book-list value, as the item's own click passes.
                    bookClickListener.invoke(bookListItem.getBook(), bookListItem.getRecommend(), app.framework.common.ui.home.epoxy_models.RecommendEntryFrom.BOOK_LIST.getValue(), bookListItem.getSensorData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 7:
                TagBookListFragment tagBookListFragment = (TagBookListFragment) this.target;
                TagBookListFragment.Companion tagBookListCompanion = TagBookListFragment.Companion;
                Intrinsics.checkNotNullParameter(tagBookListFragment, "this$0");
                // Finishes the host activity outright, so everything shown in it closes as well.
                tagBookListFragment.requireActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 8:
                LibraryBookInfoDialog bookInfoDialog = (LibraryBookInfoDialog) this.target;
                Intrinsics.checkNotNullParameter(bookInfoDialog, "this$0");
                ExtendBookShelf extendBookShelf = bookInfoDialog.getBook();
                // The detail listener runs only when a book is present, but dismiss() runs
                // in both cases.
                if (extendBookShelf != null) {
                    bookInfoDialog.getOnOpenDetail().invoke(extendBookShelf);
                }
                bookInfoDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 9:
                LibraryMoreDialog libraryMoreDialog = (LibraryMoreDialog) this.target;
                int libraryMoreDefault = LibraryMoreDialog.defaultValue;
                Intrinsics.checkNotNullParameter(libraryMoreDialog, "this$0");
                // Unlike case 8, this callback is invoked with no null check. dismiss() follows
                // only after it returns, so if it throws, the dialog stays open.
                libraryMoreDialog.getOnOpenUnlocked().invoke();
                libraryMoreDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 10:
                LoginEmailFragment loginFragment = (LoginEmailFragment) this.target;
                int loginDefault = LoginEmailFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                androidx.viewbinding.ViewBinding loginBinding = loginFragment.binding;
                Intrinsics.checkNotNull(loginBinding);
                String email = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(((LoginEmailBinding) loginBinding).editEmail.getText())).toString();
                // An input that fails the check is not stored in the fragment; the
                // email_bind_email_invalid string is shown in a toast and the branch returns.
                if (!app.framework.common.ui.settings.email.EmailUtils.isValidEmail(email)) {
                    Toast.makeText(loginFragment.requireContext(), loginFragment.getString(R.string.email_bind_email_invalid), Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The value stored here and the one sent below are the same trimmed string.
                loginFragment.setEmail(email);
                androidx.viewbinding.ViewBinding progressBinding = loginFragment.binding;
                // The binding field is read again and checked for null before each use.
                Intrinsics.checkNotNull(progressBinding);
                View loadingProgress = ((LoginEmailBinding) progressBinding).loginLoadingProgress;
                Intrinsics.checkNotNullExpressionValue(loadingProgress, "mBinding.loginLoadingProgress");
                // Visibility 0 is View.VISIBLE. The progress is shown and the button made
                // unclickable before sendLoginEmailCode, so repeated taps cannot submit twice while the
                // request runs.
                loadingProgress.setVisibility(0);
                androidx.viewbinding.ViewBinding buttonBinding = loginFragment.binding;
                Intrinsics.checkNotNull(buttonBinding);
                ((LoginEmailBinding) buttonBinding).btnContinue.setClickable(false);
                // This case leaves the progress shown and the button unclickable after starting
                // the request.
                loginFragment.getViewModel().sendLoginEmailCode(email);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 12:
                ((RatingDialog) this.target).onFeedbackClick(view);
                return;
            case 13:
                PaymentSkuItem paymentSkuItem = (PaymentSkuItem) this.target;
                int paymentSkuDefault = PaymentSkuItem.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(paymentSkuItem, "this$0");
                kotlin.jvm.functions.Function1 skuListener = paymentSkuItem.getListener();
                if (skuListener != null) {
                    // The item's product goes to the optional listener; with none set, only
                    // tracking runs.
                    skuListener.invoke(paymentSkuItem.getProduct());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 14:
                EndBookStatusItem endBookStatusItem = (EndBookStatusItem) this.target;
                int endBookStatusDefault = EndBookStatusItem.DEFAULT_STATUS;
                Intrinsics.checkNotNullParameter(endBookStatusItem, "this$0");
                kotlin.jvm.functions.Function0<kotlin.Unit> statusListener = endBookStatusItem.getListener();
                if (statusListener != null) {
                    // Optional listener with no arguments; a null one is skipped.
                    statusListener.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 15:
                SearchActivity searchActivity = (SearchActivity) this.target;
                SearchActivity.navigator launcher = SearchActivity.navigator;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                // Calls refreshSearchState on the activity itself; case 16 reaches the same call
                // from a fragment.
                searchActivity.refreshSearchState();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 16:
                SearchResultFragment searchResultFragment = (SearchResultFragment) this.target;
                SearchResultFragment.Companion searchResultCompanion = SearchResultFragment.Companion;
                Intrinsics.checkNotNullParameter(searchResultFragment, "this$0");
                FragmentActivity requireActivity = searchResultFragment.requireActivity();
                // When the fragment sits in any other activity, the click does nothing but
                // tracking.
                if (requireActivity instanceof SearchActivity) {
                    ((SearchActivity) requireActivity).refreshSearchState();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 17:
                CommonTwoDialog commonTwoDialog = (CommonTwoDialog) this.target;
                CommonTwoDialog.Companion commonTwoCompanion = CommonTwoDialog.Companion;
                Intrinsics.checkNotNullParameter(commonTwoDialog, "this$0");
                kotlin.jvm.functions.Function0<kotlin.Unit> rightClickListener = commonTwoDialog.getOnRightClick();
                // When no right-click listener is set, dismiss() still runs.
                if (rightClickListener != null) {
                    rightClickListener.invoke();
                }
                commonTwoDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 18:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                int settingsDefault = SettingsFragment.NO_REQUEST_CODE2;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // Takes the update manager from the fragment's in-app update lifecycle and calls
                // completeUpdate on it; nothing else in the fragment changes here.
                settingsFragment.getInAppUpdateLifecycle().getAppUpdateManager().completeUpdate();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 19:
                ((BindEmailOrForgotPwdFragment) this.target).onSetPwdClick(view);
                return;
            case 20:
                ChangeEmailFragment changeEmailFragment = (ChangeEmailFragment) this.target;
                int changeEmailDefault = ChangeEmailFragment.defaultValue;
                Intrinsics.checkNotNullParameter(changeEmailFragment, "this$0");
                BindEmailBinding2 emailRoot = changeEmailFragment.mInputEmailRoot;
                // mInputEmailRoot is a late-assigned field. This read and every later one throws
                // if it was never set, and each throw null after that call is unreachable.
                if (emailRoot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                    throw null;
                }
                // Three checks run in order, and each failure ends the click with its own toast.
                // The trimmed current-email text must equal EmailUtils.emailPrefix of the stored
                // current email, the new email must pass isValidEmail, and the new email must
                // differ from the stored current email. Only the first two failures mark a field
                // container with the error background.
                if (!Intrinsics.areEqual(kotlin.text.StringsKt.trim((CharSequence) String.valueOf(emailRoot.editCurrentEmail.getText())).toString(), app.framework.common.ui.settings.email.EmailUtils.emailPrefix(changeEmailFragment.getCurrentEmail()))) {
                    Toast.makeText(changeEmailFragment.requireContext(), changeEmailFragment.getString(R.string.email_enter_email_incorrect), Toast.LENGTH_SHORT).show();
                    BindEmailBinding2 currentEmailRoot = changeEmailFragment.mInputEmailRoot;
                    if (currentEmailRoot == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                        throw null;
                    }
                    // The error background goes on the current-email container, and this case
                    // never resets it on a later click.
                    currentEmailRoot.editCurrentEmailContainer.setBackgroundResource(R.drawable.bg_email_edit_error);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                BindEmailBinding2 newEmailRoot = changeEmailFragment.mInputEmailRoot;
                if (newEmailRoot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                    throw null;
                }
                // Trimmed once here; the later trim calls on newEmail return the same string.
                String newEmail = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(newEmailRoot.editNewEmail.getText())).toString();
                if (!app.framework.common.ui.settings.email.EmailUtils.isValidEmail(kotlin.text.StringsKt.trim((CharSequence) newEmail).toString())) {
                    BindEmailBinding2 invalidEmailRoot = changeEmailFragment.mInputEmailRoot;
                    if (invalidEmailRoot == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                        throw null;
                    }
                    // For an invalid new email the container is marked before the toast, the
                    // reverse of the first check's order.
                    invalidEmailRoot.editNewEmailContainer.setBackgroundResource(R.drawable.bg_email_edit_error);
                    Toast.makeText(changeEmailFragment.requireContext(), changeEmailFragment.getString(R.string.email_bind_email_invalid), Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The comparison is exact, so a new email that differs from the current one only
                // in letter case goes on to the send step.
                if (Intrinsics.areEqual(newEmail, changeEmailFragment.getCurrentEmail())) {
                    Toast.makeText(changeEmailFragment.requireContext(), changeEmailFragment.getString(R.string.email_enter_same_new), Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // setEmail must run before sendCode, because sendCode reads the address back
                // through getEmail().
                changeEmailFragment.setEmail(kotlin.text.StringsKt.trim((CharSequence) newEmail).toString());
                BindEmailBinding2 progressRoot = changeEmailFragment.mInputEmailRoot;
                if (progressRoot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                    throw null;
                }
                View emailLoadingProgress = progressRoot.emailLoadingProgress;
                Intrinsics.checkNotNullExpressionValue(emailLoadingProgress, "mInputEmailRoot.emailLoadingProgress");
                // 0 is View.VISIBLE; as in case 10, progress is shown and the send button blocked
                // before the request starts.
                emailLoadingProgress.setVisibility(0);
                BindEmailBinding2 buttonRoot = changeEmailFragment.mInputEmailRoot;
                if (buttonRoot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                    throw null;
                }
                buttonRoot.btnSendCode.setClickable(false);
                BindEmailBinding2 statusRoot = changeEmailFragment.mInputEmailRoot;
                if (statusRoot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                    throw null;
                }
                // While the request runs, the status line shows the email_sending_code text; this
                // case sets no other text.
                statusRoot.sendStatus.setText(changeEmailFragment.getString(R.string.email_sending_code));
                // Sends with the code type the fragment supplies through getCodeType.
                changeEmailFragment.getMViewModel().sendCode(changeEmailFragment.getEmail(), changeEmailFragment.getCodeType());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 21:
                ((ResetPwdFragment) this.target).onSetPasswordClick(view);
                return;
            case 22:
                MenuDialog menuDialog = (MenuDialog) this.target;
                int menuDefault = MenuDialog.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(menuDialog, "this$0");
                // Only closes the dialog; no callback runs.
                menuDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 23:
                ActionType2Dialog actionDialog = (ActionType2Dialog) this.target;
                Intrinsics.checkNotNullParameter(actionDialog, "this$0");
                // The dialog handles the confirm itself, and tracking here runs after it returns,
                // unlike cases 12, 19 and 21, which leave tracking out.
                actionDialog.onConfirmClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                // Static call that takes target as its argument; this branch has no null check and
                // no tracking.
                HighlightImpl.onMaskClick((HighlightImpl) this.target);
                return;
        }
    }
}

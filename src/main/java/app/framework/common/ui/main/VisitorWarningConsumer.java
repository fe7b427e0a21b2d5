/*
 * Consumer whose kind picks the action. Kind 0 forwards the value to a stored Kotlin function; any
 * other kind ignores the value and decides whether MainActivity shows the visitor warning dialog.
 * The dialog appears only when RepositoryProvider reports hasStatusOne and the stored time is
 * non-zero and falls on a different day from now. A stored zero only leads to saveSettings.
 * Accepting the dialog runs VisitorLoginShowAction on the activity.
 */
package app.framework.common.ui.main;

import androidx.fragment.app.FragmentManager;

import app.framework.common.injection.RepositoryProvider;
import app.framework.common.ui.dialog.NormalDialog;

import io.reactivex.functions.Consumer;

import com.ficcaopop.com.R;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class VisitorWarningConsumer implements Consumer {
    public final int kind;
    /**
     * A Function1 for kind 0 and MainActivity otherwise; a mismatch throws a ClassCastException in
     * accept.
     */
    public final Object target;

    public VisitorWarningConsumer(Object obj, int i4) {
        this.kind = i4;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(obj);
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                MainActivity.Navigator navigator = MainActivity.Navigator;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                MainViewModel mainViewModel = mainActivity.getMainViewModel();
                // A null view model throws here, before any check runs.
                Objects.requireNonNull(mainViewModel);
                Boolean valueOf = Boolean.valueOf(RepositoryProvider.INSTANCE.hasStatusOne());
                boolean z4 = true;
                if (valueOf.booleanValue()) {
                    // The long from getFontSize is compared below as a millisecond timestamp of
                    // the last warning.
                    long lastWarnTime = mainViewModel.getUserManager().getFontSize();
                    if (mainViewModel.getUserManager().getFontSize() != 0) {
                        // E.g. a stored time from yesterday makes isSameDay false, so the dialog
                        // shows; one from earlier today suppresses it.
                        z4 = !app.util.DateUtils.isSameDay(lastWarnTime, System.currentTimeMillis());
                    } else {
                        // With a zero stored value, saveSettings runs and no dialog appears on
                        // this call.
                        mainViewModel.getUserManager().saveSettings();
                        z4 = false;
                    }
                } else {
                    z4 = false;
                }
                if (z4) {
                    NormalDialog.Companion companion = NormalDialog.Companion;
                    String string = mainActivity.getString(R.string.visitor_warn_dialog_title);
                    String string2 = mainActivity.getString(R.string.visitor_warn_dialog_desc);
                    NormalDialog create = companion.create(string, string2, mainActivity.getString(R.string.visitor_warn_negative), mainActivity.getString(R.string.visitor_warn_positive));
                    create.setOnPositive(new VisitorLoginShowAction(mainActivity));
                    FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    create.show(supportFragmentManager, (String) null);
                    // saveSettings follows the show, as it does in the zero case above.
                    mainActivity.getMainViewModel().getUserManager().saveSettings();
                    return;
                }
                return;
        }
    }
}

/*
 * A shared RxJava completion Action that, depending on an int type, either signals a finished
 * delete on the history view model or clears the loading flag of the account settings view model.
 */
package app.framework.common.ui.history;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.settings.account.AccountSettingViewModel;

import io.reactivex.functions.Action;


public final class CompletionAction implements Action {
    public final int type;
    public final ViewModel target;

    @Override
    public final void run() {
        // type 0 targets the history screen, any other value the account settings screen
        switch (type) {
            case 0: {

                // When type is 0 the target must be a HistoryViewModel, otherwise this cast throws
                // ClassCastException.
                final HistoryViewModel target2 = (HistoryViewModel) this.target;
                Intrinsics.checkNotNullParameter(target2, "this$0");
                target2.deleteResultSubject.onNext(true);
                return;
            }
            default: {

                // Any non-zero type needs an AccountSettingViewModel target for this cast to
                // succeed.
                final AccountSettingViewModel target = (AccountSettingViewModel) this.target;
                Intrinsics.checkNotNullParameter(target, "this$0");
                target.setLoading(false);
                return;
            }
        }

    }

    public CompletionAction(final ViewModel target, int type) {
        this.type = type;
        this.target = target;
    }
}

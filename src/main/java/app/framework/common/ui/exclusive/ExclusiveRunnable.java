/*
 * Rx Action whose kind picks what to do with target. Kind 0 publishes a Success resource with no
 * data to an ExclusiveViewModel's home data subject, kind 1 asks an AccountSettingViewModel to
 * refresh bound accounts with true, and any other kind disposes target as a Disposable.
 */
package app.framework.common.ui.exclusive;

import app.framework.common.ui.settings.account.AccountSettingViewModel;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import resource.Resource;
import resource.ResourceState;

public final class ExclusiveRunnable implements Action {

    public final int kind;
    public final Object target;

    @Override // reactive.Action2
    public final void run() {
        // target must be of the type its kind casts to, or run throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((ExclusiveViewModel) this.target).getHomeDataSubject().onNext(new Resource<>(ResourceState.Success.INSTANCE, null));
                return;
            case 1:
                ((AccountSettingViewModel) this.target).refreshBindAccounts(true);
                return;
            default:
                ((Disposable) this.target).dispose();
                return;
        }
    }

    public ExclusiveRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}

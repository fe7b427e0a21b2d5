/*
 * Runs one of two actions chosen by id. Id 0 emits a fresh Object on a ProfileViewModel's
 * logOutSubject; LogoutClickListener uses this as the logout completion. Every other id calls
 * logout on an AuthDataRepository's store.
 */
package app.framework.common.ui.profile;

import kotlin.jvm.internal.Intrinsics;
import com.elritix.data.AuthDataRepository;

public final class ProfileActionRunnable implements io.reactivex.functions.Action {

    public final int id;

    public final Object target;

    public ProfileActionRunnable(Object obj, int i2) {
        this.id = i2;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i2 = this.id;
        if (i2 == 0) {
            ProfileViewModel profileViewModel = (ProfileViewModel) this.target;
            Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
            // A new Object per run gives subscribers one event per completion, carrying no data.
            profileViewModel.getLogOutSubject().onNext(new Object());
            return;
        }
        // Any other id: the target is an AuthDataRepository, whose store logs out (its logout body).
        AuthDataRepository authDataRepository = (AuthDataRepository) this.target;
        Intrinsics.checkNotNullParameter(authDataRepository, "this$0");
        authDataRepository.getStore().logout();
    }
}

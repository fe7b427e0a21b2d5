/*
 * An RxJava consumer whose behavior is fixed by the mode given at construction. A non-zero mode
 * treats target as a BehaviorSubject and pushes each received List into it. Mode zero ignores the
 * emitted value and uses it only as a trigger: the settings fragment's activity gets a back press,
 * and the login activity is started. The target must have the type its mode expects, or the cast
 * fails with ClassCastException on the first emission.
 */
package app.framework.common.ui.settings;

import android.content.Context;

import androidx.activity.ComponentActivity;

import app.framework.common.ui.login.LoginActivity;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SettingsActionConsumer implements Consumer {
    public final int mode;
    public final Object target;

    public SettingsActionConsumer(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void accept(final Object o) {
        final int mode = this.mode;
        if (mode != 0) {
            final io.reactivex.subjects.BehaviorSubject skuItems = (io.reactivex.subjects.BehaviorSubject)this.target;
            final List list = (List)o;
            Intrinsics.checkNotNullParameter(skuItems, "$skuItems");
            // A BehaviorSubject keeps this list as its latest value and replays it to later
            // subscribers, so subscribers added afterwards still receive the items.
            skuItems.onNext(list);
        }
        else {
            final SettingsFragment settingsFragment = (SettingsFragment)this.target;
            final int no_REQUEST_CODE2 = SettingsFragment.NO_REQUEST_CODE2;
            Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
            final ComponentActivity activity = settingsFragment.getActivity();
            // The activity can be null when the fragment is detached. Back press is then skipped,
            // and so is login, since there is no context to start it from.
            if (activity != null) {
                activity.onBackPressed();
            } else {
                return;
            }
            final LoginActivity.Launcher launcher = LoginActivity.Launcher;
            final Context requireContext = settingsFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            launcher.start(requireContext);
        }
    }
}

/*
 * Defines an RxJava action that pushes a fixed array of ids into the view model's ids subject when
 * it runs.
 */
package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;

public final class SubListRunnable implements Action {

    public final SubscribeViewModel owner;
    public final int[] subList;

    /**
     * The array reference is stored as given, so any change the caller makes to it before run is
     * called shows up in the emitted array.
     */
    public SubListRunnable(SubscribeViewModel viewModel, int[] subList) {
        this.owner = viewModel;
        this.subList = subList;
    }

    @Override
    public final void run() {
        SubscribeViewModel viewModel = owner;
        int[] iArr = subList;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(iArr, "$subList");
        // Each call to run emits the same array to the subject again, so running the action twice
        // delivers two emissions.
        viewModel.getIdsSubject().onNext(iArr);
    }
}

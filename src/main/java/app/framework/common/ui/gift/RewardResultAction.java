/*
 * An RxJava Action holding a view model and two ints. When run, it wraps the ints as a Pair inside
 * a Resource and emits that on the view model's reward result subject.
 */
package app.framework.common.ui.gift;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;


import kotlin.Pair;

import resource.Resource;

public final class RewardResultAction implements Action {
    public final RewardViewModel viewModel;
    public final int first;
    public final int second;

    @Override
    public final void run() {

        final RewardViewModel viewModel = this.viewModel;
        final int first = this.first;
        final int second = this.second;
        // Throws NullPointerException before anything is emitted if the view model is null.
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.getRewardResultSubject().onNext(new Resource(new Pair(first, second)));
    }

    public RewardResultAction(final RewardViewModel viewModel, final int first, final int second) {
        this.viewModel = viewModel;
        this.first = first;
        this.second = second;
    }
}

package app.framework.common.ui.reader;

import com.airbnb.epoxy.l0_2;

import reactive.Action2;

/**
 * Each run emits the captured subList into the view model's idsSubject.
 */
public final class SubListRunnable implements Action2 {

    public final SubscribeViewModel owner;
    public final int[] subList;

    public SubListRunnable(SubscribeViewModel viewModel, int[] subList) {
        this.owner = viewModel;
        this.subList = subList;
    }

    @Override
    public final void run() {
        SubscribeViewModel viewModel = owner;
        int[] iArr = subList;
        l0_2.j(viewModel, "this$0");
        l0_2.j(iArr, "$subList");
        viewModel.idsSubject.onNext(iArr);
    }
}

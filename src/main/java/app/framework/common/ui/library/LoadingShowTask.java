/*
 * An RxJava Action that pushes true into the view model's refreshSubject. It pairs with
 * LoadingHideTask, which sends false on the same subject.
 */
package app.framework.common.ui.library;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;


public final class LoadingShowTask implements Action {
    public final LibraryViewModel viewModel;

    public LoadingShowTask(LibraryViewModel libraryViewModel) {
        this.viewModel = libraryViewModel;
    }

    @Override
    public final void run() {
        LibraryViewModel libraryViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(libraryViewModel, "this$0");
        libraryViewModel.refreshSubject.onNext(Boolean.TRUE);
    }
}

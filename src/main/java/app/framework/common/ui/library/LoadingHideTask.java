/*
 * An RxJava Action that pushes false into the view model's refreshSubject. It pairs with
 * LoadingShowTask, which sends true on the same subject.
 */
package app.framework.common.ui.library;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;


public final class LoadingHideTask implements Action {
    public final LibraryViewModel viewModel;

    public LoadingHideTask(LibraryViewModel libraryViewModel) {
        this.viewModel = libraryViewModel;
    }

    @Override
    public final void run() {
        LibraryViewModel libraryViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(libraryViewModel, "this$0");
        libraryViewModel.refreshSubject.onNext(Boolean.FALSE);
    }
}

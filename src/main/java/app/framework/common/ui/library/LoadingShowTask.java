package app.framework.common.ui.library;

import kotlin.jvm.internal.Intrinsics;

import actions.Action2;


/**
 * Sends true on refreshSubject. It is paired with LoadingHideTask, which sends false.
 */
public final class LoadingShowTask implements Action2 {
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

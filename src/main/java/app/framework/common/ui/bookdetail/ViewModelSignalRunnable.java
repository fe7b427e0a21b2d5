package app.framework.common.ui.bookdetail;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.library.EventCenter;
import app.framework.common.ui.library.LibraryViewModel;

import io.reactivex.functions.Action;

/**
 * Pushes Boolean.TRUE into a subject of the owning view model. With kind 0 the owner must be a
 * BookDetailViewModel. With any other kind it must be a LibraryViewModel, or run throws
 * ClassCastException.
 */
public final class ViewModelSignalRunnable implements Action {
    // Selects which view model and signal this action targets.
    public final int kind;
    public final ViewModel owner;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BookDetailViewModel bookDetailViewModel = (BookDetailViewModel) this.owner;
                Intrinsics.checkNotNullParameter(bookDetailViewModel, "this$0");
                bookDetailViewModel.getAddToLibrarySubject().onNext(Boolean.TRUE);
                return;
            default:
                LibraryViewModel libraryViewModel = (LibraryViewModel) this.owner;
                Intrinsics.checkNotNullParameter(libraryViewModel, "this$0");
                libraryViewModel.editSubject.onNext(Boolean.TRUE);
                // A rename, or a move into a folder or out of one, is done: the changed shelf is pushed.
                EventCenter.INSTANCE.notifyChanged();
                return;
        }
    }

    public ViewModelSignalRunnable(ViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}

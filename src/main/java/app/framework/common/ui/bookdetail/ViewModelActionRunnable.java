/*
 * Runs one of three view-model actions as an RxJava Action, chosen by kind. Kind 0 deletes the
 * book-detail view model's book from the shelf repository, and kind 1 pushes true to the
 * download-manage refresh subject. Any other kind re-observes subscribe ids in the reader view
 * model, then pushes an empty Resource to its book-status subject.
 */
package app.framework.common.ui.bookdetail;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.download.manage.DownloadManageViewModel;
import app.framework.common.ui.reader.BookReaderViewModel;

import io.reactivex.functions.Action;
import resource.Resource;
import resource.ResourceState;

public final class ViewModelActionRunnable implements Action {
    // Selects which view model and action this instance runs.
    public final int kind;
    public final ViewModel owner;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The owner must be the view model type for its kind. A mismatch throws
                // ClassCastException here, before any action runs.
                BookDetailViewModel bookDetailViewModel = (BookDetailViewModel) this.owner;
                Intrinsics.checkNotNullParameter(bookDetailViewModel, "this$0");
                bookDetailViewModel.getBookShelfRepository().deleteSingleBookShelf(bookDetailViewModel.getBookId());
                return;
            case 1:
                DownloadManageViewModel downloadManageViewModel = (DownloadManageViewModel) this.owner;
                Intrinsics.checkNotNullParameter(downloadManageViewModel, "this$0");
                downloadManageViewModel.getRefreshSubject().onNext(Boolean.TRUE);
                return;
            default:
                BookReaderViewModel bookReaderViewModel = (BookReaderViewModel) this.owner;
                Intrinsics.checkNotNullParameter(bookReaderViewModel, "this$0");
                bookReaderViewModel.observeSubscribeIds();
                bookReaderViewModel.getBookStatusSubject().onNext(new Resource<>(ResourceState.Empty.INSTANCE, null));
                return;
        }
    }

    public ViewModelActionRunnable(ViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}

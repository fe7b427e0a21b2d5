package app.framework.common.ui.download;

import kotlin.jvm.internal.Intrinsics;

import com.elritix.data.BookDataRepository;
import com.elritix.data.CoreStore;

import io.reactivex.functions.Action;

/**
 * Writes the download state of the view model's book for the current user: state 1 with none
 * done, and chapterIndex chapters to fetch. The values 1 and 0 are fixed.
 */
public final class DownloadQueueRunnable implements Action {

    public final /* synthetic */ DownloadViewModel viewModel;
    public final /* synthetic */ int fromIndex;
    public final /* synthetic */ int toIndex;
    public final /* synthetic */ int chapterIndex;

    /**
     * fromIndex and toIndex are set to 1 and 0 for every instance. They are not constructor
     * arguments.
     */
    public /* synthetic */ DownloadQueueRunnable(DownloadViewModel viewModel, int i10) {
        this.viewModel = viewModel;
        this.fromIndex = 1;
        this.toIndex = 0;
        this.chapterIndex = i10;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        DownloadViewModel this$0 = this.viewModel;
        int i10 = this.fromIndex;
        int i11 = this.toIndex;
        int i12 = this.chapterIndex;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BookDataRepository bookDataRepository = this$0.bookRepository;
        int i13 = this$0.bookId;
        bookDataRepository.updateBookDownloadState(i13, i10, i11, i12);
    }
}

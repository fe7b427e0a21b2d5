package app.framework.common.ui.download;

import kotlin.jvm.internal.Intrinsics;

import com.elritix.data.BookDataRepository;
import com.elritix.data.CoreStore;

import reactive.Action2;

/**
 * Writes read progress for the view model's book and the current user. The values 1 and 0 are
 * fixed; only chapterIndex comes from the caller.
 */
public final class DownloadQueueRunnable implements Action2 {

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

    @Override // reactive.Action2
    public final void run() {
        DownloadViewModel this$0 = this.viewModel;
        int i10 = this.fromIndex;
        int i11 = this.toIndex;
        int i12 = this.chapterIndex;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BookDataRepository bookDataRepository = this$0.bookRepository;
        int i13 = this$0.bookId;
        CoreStore coreStore = bookDataRepository.providers;
        coreStore.localProvider.updateReadProgress(i13, coreStore.getUserId(), i10, i11, i12);
    }
}

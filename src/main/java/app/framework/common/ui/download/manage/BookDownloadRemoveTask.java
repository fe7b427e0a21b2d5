package app.framework.common.ui.download.manage;

import java.util.Set;

import reactive.Action2;

public final class BookDownloadRemoveTask implements Action2 {

    public final Set bookIds;
    public final DownloadManageViewModel viewModel;

    @Override // reactive.Action2
    public final void run() {
        // Elements must be Numbers, and each is narrowed with intValue. For every id the downloads
        // are removed before the book record. An empty set does nothing.
        for (Number number : (Set<Number>) this.bookIds) {
            int bookId = number.intValue();
            this.viewModel.repository.removeDownloads(bookId);
            this.viewModel.repository.removeBookRecord(bookId);
        }
    }

    public BookDownloadRemoveTask(Set bookIds, DownloadManageViewModel viewModel) {
        this.bookIds = bookIds;
        this.viewModel = viewModel;
    }
}

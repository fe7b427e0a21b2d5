/*
 * Removes a set of books and their downloads as an Rx Action; for each id, the book record is
 * removed before its download is deleted, through the view model's book repository.
 */
package app.framework.common.ui.download.manage;

import java.util.Set;

import io.reactivex.functions.Action;

public final class BookDownloadRemoveTask implements Action {

    public final Set bookIds;
    public final DownloadManageViewModel viewModel;

    @Override // io.reactivex.functions.Action
    public final void run() {
        // Elements must be Numbers. An empty set does nothing.
        for (Number number : (Set<Number>) this.bookIds) {
            int bookId = number.intValue();
            this.viewModel.bookRepository.removeBook(bookId);
            this.viewModel.bookRepository.deleteDownload(bookId);
        }
    }

    public BookDownloadRemoveTask(Set bookIds, DownloadManageViewModel viewModel) {
        this.bookIds = bookIds;
        this.viewModel = viewModel;
    }
}

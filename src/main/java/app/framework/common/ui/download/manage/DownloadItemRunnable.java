/*
 * Rx Action that resets one entry's download state through the view model's book repository,
 * passing the stored position and three zeros.
 */
package app.framework.common.ui.download.manage;

import io.reactivex.functions.Action;

public final class DownloadItemRunnable implements Action {

    public final DownloadManageViewModel viewModel;
    public final int position;

    @Override // io.reactivex.functions.Action
    public final void run() {
        // Each call writes the same zeros, so running it again leaves the state unchanged.
        this.viewModel.bookRepository.updateBookDownloadState(this.position, 0, 0, 0);
    }

    public DownloadItemRunnable(DownloadManageViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }
}

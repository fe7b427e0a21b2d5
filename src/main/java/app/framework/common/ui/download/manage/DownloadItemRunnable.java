package app.framework.common.ui.download.manage;

import reactive.Action2;

/**
 * Action that zeroes all three state values of one repository entry, picked by the position
 * captured at construction.
 */
public final class DownloadItemRunnable implements Action2 {

    public final DownloadManageViewModel viewModel;
    public final int position;

    @Override // reactive.Action2
    public final void run() {
        this.viewModel.repository.updateDownloadState(this.position, 0, 0, 0);
    }

    public DownloadItemRunnable(DownloadManageViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }
}

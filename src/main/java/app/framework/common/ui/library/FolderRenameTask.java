package app.framework.common.ui.library;

import actions.Action2;

import com.airbnb.epoxy.l0_2;

/**
 * The new name and the original name are passed to renameFolder in that order, so swapping the
 * constructor arguments reverses the rename.
 */
public final class FolderRenameTask implements Action2 {
    public final LibraryViewModel viewModel;
    public final String folderName;
    public final String originFolderName;

    public FolderRenameTask(LibraryViewModel libraryViewModel, String str, String str2) {
        this.viewModel = libraryViewModel;
        this.folderName = str;
        this.originFolderName = str2;
    }

    @Override
    public final void run() {
        LibraryViewModel libraryViewModel = this.viewModel;
        String str = this.folderName;
        String str2 = this.originFolderName;
        l0_2.j(libraryViewModel, "this$0");
        l0_2.j(str, "$folderName");
        l0_2.j(str2, "$originFolderName");
        libraryViewModel.bookShelfRepository.renameFolder(str, str2);
    }
}

/*
 * An RxJava Action that renames a shelf folder by handing both names to the shelf repository's
 * renameFolder.
 */
package app.framework.common.ui.library;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;


public final class FolderRenameTask implements Action {
    public final LibraryViewModel viewModel;
    public final String folderName;
    public final String originFolderName;

    /**
     * run passes folderName first and originFolderName second, so swapping the constructor
     * arguments swaps them in the repository call.
     */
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
        Intrinsics.checkNotNullParameter(libraryViewModel, "this$0");
        Intrinsics.checkNotNullParameter(str, "$folderName");
        Intrinsics.checkNotNullParameter(str2, "$originFolderName");
        libraryViewModel.bookShelfRepository.renameFolder(str, str2);
    }
}

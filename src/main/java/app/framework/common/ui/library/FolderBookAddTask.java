/*
 * An RxJava Action that moves a set of book ids into a folder through the shelf repository. It
 * uses the view model's bookShelfGroups map from folder name to shelf entries to skip books
 * already in that folder. When the folder has no entries, the whole set is passed on; otherwise
 * only the ids not yet present are, and the repository is not called if none are missing.
 */
package app.framework.common.ui.library;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;


import app.model.ExtendBookShelf;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class FolderBookAddTask implements Action {
    public final LibraryViewModel viewModel;
    public final String folderName;
    public final Set bookIds;
    /**
     * Passed unchanged as the last argument of moveBooksToFolder.
     */
    public final boolean force;

    /**
     * Targets the group keyed by an empty folder name.
     */
    public FolderBookAddTask(LibraryViewModel libraryViewModel, Set set, boolean z) {
        this.viewModel = libraryViewModel;
        this.folderName = "";
        this.bookIds = set;
        this.force = z;
    }

    /** Into the named folder (the book-info dialog's Move to folder); z creates the folder first. */
    public FolderBookAddTask(LibraryViewModel libraryViewModel, String folderName, Set set, boolean z) {
        this.viewModel = libraryViewModel;
        this.folderName = folderName;
        this.bookIds = set;
        this.force = z;
    }

    @Override
    public final void run() {
        LibraryViewModel libraryViewModel = this.viewModel;
        String str = this.folderName;
        Set set = this.bookIds;
        boolean z = this.force;
        Intrinsics.checkNotNullParameter(libraryViewModel, "this$0");
        Intrinsics.checkNotNullParameter(str, "$folderName");
        Intrinsics.checkNotNullParameter(set, "$bookIds");
        List<ExtendBookShelf> list = libraryViewModel.bookShelfGroups.get(str);
        Objects.toString(list);
        // A null or empty group cannot hold any of the books, so the full set is moved without
        // filtering.
        if (list == null || list.isEmpty()) {
            libraryViewModel.bookShelfRepository.moveBooksToFolder(str, set, z);
            return;
        }
        // Only books that are not in the folder yet are added.
        ArrayList arrayList = new ArrayList();
        for (Object next : set) {
            int intValue = ((Number) next).intValue();
            ExtendBookShelf found = null;
            for (ExtendBookShelf extendBookShelf : list) {
                // Ids are compared as decimal strings, so a shelf entry with bookId 42 matches set
                // element 42 whatever numeric type each holds; the scan stops at the first match.
                if (Intrinsics.areEqual(String.valueOf(extendBookShelf.getBookShelf().getBookId()), String.valueOf(intValue))) {
                    found = extendBookShelf;
                    break;
                }
            }
            if (found == null) {
                arrayList.add(next);
            }
        }
        // When every id is already in the folder, nothing is sent; otherwise the leftover ids are
        // turned back into a Set for the call.
        if (!arrayList.isEmpty()) {
            libraryViewModel.bookShelfRepository.moveBooksToFolder(str, kotlin.collections.CollectionsKt.toSet(arrayList), z);
        }
    }
}

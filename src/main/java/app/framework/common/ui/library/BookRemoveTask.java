/*
 * An RxJava Action that removes a set of books from the shelf through the view model's shelf
 * repository. When clearData is set, it also deletes and removes each of those books in the
 * recommend repository.
 */
package app.framework.common.ui.library;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;


import java.util.Set;

public final class BookRemoveTask implements Action {
    public final LibraryViewModel viewModel;
    /**
     * Each element is read as a Number and narrowed to an int id.
     */
    public final Set bookIds;
    public final boolean clearData;

    public BookRemoveTask(LibraryViewModel libraryViewModel, Set set, boolean z) {
        this.viewModel = libraryViewModel;
        this.bookIds = set;
        this.clearData = z;
    }

    @Override
    public final void run() {
        LibraryViewModel libraryViewModel = this.viewModel;
        Set set = this.bookIds;
        boolean z = this.clearData;
        Intrinsics.checkNotNullParameter(libraryViewModel, "this$0");
        Intrinsics.checkNotNullParameter(set, "$bookIds");
        // The shelf deletion runs once for the whole set, before the per-book loop; with clearData
        // false the loop has no effect.
        libraryViewModel.bookShelfRepository.deleteBookShelf(set);
        for (Object item : set) {
            int intValue = ((Number) item).intValue();
            if (z) {
                libraryViewModel.recommendRepository.deleteBook(intValue);
                libraryViewModel.recommendRepository.removeBook(intValue);
            }
        }
    }
}

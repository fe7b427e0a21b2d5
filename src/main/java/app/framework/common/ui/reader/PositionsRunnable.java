/*
 * Adds one bookmark per position in the given set, all for the same chapter of the view model's
 * book, by calling the bookmark repository once per element in the set's iteration order.
 */
package app.framework.common.ui.reader;

import java.util.Iterator;
import java.util.Set;

public final class PositionsRunnable implements io.reactivex.functions.Action {
    public final Set positions;
    public final BookReaderViewModel viewModel;
    public final int chapterId;

    public PositionsRunnable(Set set, BookReaderViewModel bookReaderViewModel, int chapterId) {
        this.positions = set;
        this.viewModel = bookReaderViewModel;
        this.chapterId = chapterId;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        Set set = this.positions;
        BookReaderViewModel bookReaderViewModel = this.viewModel;
        int chapterId = this.chapterId;
        // Both checks run before the loop, so a null set or view model adds nothing.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(set, "$positions");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookReaderViewModel, "this$0");
        Iterator it = set.iterator();
        while (it.hasNext()) {
            // Each element must be a Number or the cast throws, stopping the loop after the
            // bookmarks already added. An empty set adds none. The book id is read again on each
            // pass.
            bookReaderViewModel.getBookmarkRepository().addBookmark(bookReaderViewModel.getBookId(), chapterId, ((Number) it.next()).intValue());
        }
    }
}

package app.framework.common.ui.reader;

import app.framework.common.injection.RepositoryProvider;

import com.elritix.data.BookmarkDataRepository;
import com.elritix.data.database.LocalProvider;

import app.entity.BookmarkEntity;

import java.util.Objects;

/**
 * Inserts one bookmark for the view model's book directly through the bookmark DAO.
 */
public final class BookmarkInsertRunnable implements io.reactivex.functions.Action {
    public final BookReaderViewModel viewModel;
    public final int chapterId;
    public final int chapterIndex;
    public final int position;
    public final String chapterTitle;
    public final String markDesc;

    public BookmarkInsertRunnable(BookReaderViewModel bookReaderViewModel, int chapterId, int chapterIndex, int position, String chapterTitle, String markDesc) {
        this.viewModel = bookReaderViewModel;
        this.chapterId = chapterId;
        this.chapterIndex = chapterIndex;
        this.position = position;
        this.chapterTitle = chapterTitle;
        this.markDesc = markDesc;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        BookReaderViewModel bookReaderViewModel = this.viewModel;
        int chapterId = this.chapterId;
        int chapterIndex = this.chapterIndex;
        int position = this.position;
        String chapterTitle = this.chapterTitle;
        String markDesc = this.markDesc;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookReaderViewModel, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chapterTitle, "$chapterTitle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(markDesc, "$markDesc");
        BookmarkDataRepository bookmarkDataRepository = bookReaderViewModel.getBookmarkRepository();
        int bookId = bookReaderViewModel.getBookId();
        // Time and store status are taken when run() executes, not when the runnable is created. A
        // delayed run stamps the later time.
        long currentTimeMillis = System.currentTimeMillis();
        int storeStatus = RepositoryProvider.INSTANCE.getStoreStatus();
        LocalProvider localProvider = bookmarkDataRepository.getCoreStore().getLocalProvider();
        // Argument order must match the BookmarkEntity constructor: book, chapter id, chapter
        // index, position, title, description, time, store status. The ids and position are all
        // ints, so a swap still compiles.
        BookmarkEntity bookmark = new BookmarkEntity(bookId, chapterId, chapterIndex, position, chapterTitle, markDesc, currentTimeMillis, storeStatus, 0);
        Objects.requireNonNull(localProvider);
        localProvider.dbHolder.database.bookmarkDao().insert(bookmark);
    }
}

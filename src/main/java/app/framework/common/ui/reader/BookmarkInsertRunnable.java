/*
 * Builds a bookmark record from the captured chapter data plus the view model's book id, and
 * writes it through the bookmark DAO of the local store. The constructor only captures values; all
 * the work happens in run(). The record gets the time and store status read when run() executes,
 * not when the instance was built.
 */
package app.framework.common.ui.reader;

import app.framework.common.injection.RepositoryProvider;

import com.elritix.data.BookmarkDataRepository;
import com.elritix.data.database.LocalProvider;

import entity.BookmarkEntity;

import java.util.Objects;

public final class BookmarkInsertRunnable implements cd.a_2 {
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

    @Override // cd.a_2
    public final void run() {
        BookReaderViewModel bookReaderViewModel = this.viewModel;
        int chapterId = this.chapterId;
        int chapterIndex = this.chapterIndex;
        int position = this.position;
        String chapterTitle = this.chapterTitle;
        String markDesc = this.markDesc;
        com.airbnb.epoxy.l0_2.j(bookReaderViewModel, "this$0");
        com.airbnb.epoxy.l0_2.j(chapterTitle, "$chapterTitle");
        com.airbnb.epoxy.l0_2.j(markDesc, "$markDesc");
        BookmarkDataRepository bookmarkDataRepository = bookReaderViewModel.bookmarkRepository;
        int bookId = bookReaderViewModel.bookId;
        // The time is taken when run() executes, so a delayed run records the later time.
        long currentTimeMillis = System.currentTimeMillis();
        // The store status is read from RepositoryProvider at run time and saved as the record's
        // last field.
        int storeStatus = RepositoryProvider.getStoreStatus();
        LocalProvider localProvider = bookmarkDataRepository.coreStore.localProvider;
        // The argument order must match the BookmarkEntity constructor: book id, chapter id,
        // chapter index, position, title, description, time, status.
        BookmarkEntity bookmark = new BookmarkEntity(bookId, chapterId, chapterIndex, position, chapterTitle, markDesc, currentTimeMillis, storeStatus);
        // Throws NullPointerException before any insert if the repository holds no local provider.
        Objects.requireNonNull(localProvider);
        localProvider.store.database.bookmarkDao().insert(bookmark);
    }
}

package com.elritix.data;

import io.reactivex.functions.Action;
import com.elritix.data.database.LocalProvider;

import app.bookshelf.LibraryDao;

import app.entity.BookChapter;

public final class ChapterSaveRunnable implements Action {
    public final BookDataRepository repository;
    public final int chapterId;
    public final int bookId;
    public final String chapterTitle;
    public final int chapterOrder;
    public final Integer badgeValue;

    public ChapterSaveRunnable(BookDataRepository repository, int chapterId, int bookId, String chapterTitle, int chapterOrder, Integer badgeValue) {
        this.repository = repository;
        this.chapterId = chapterId;
        this.bookId = bookId;
        this.chapterTitle = chapterTitle;
        this.chapterOrder = chapterOrder;
        this.badgeValue = badgeValue;
    }

    @Override // Action
    public final void run() {
        BookDataRepository repository = this.repository;
        int chapterId = this.chapterId;
        int bookId = this.bookId;
        String chapterTitle = this.chapterTitle;
        int chapterOrder = this.chapterOrder;
        Integer badge = this.badgeValue;
        LocalProvider localProvider = repository.getProviders().getLocalProvider();
        CoreStore providers = repository.getProviders();
        // A null badgeValue is stored as 0.
        int intValue = badge == null ? 0 : badge.intValue();
        int userId = providers.getUserId();
        LibraryDao bookChapterDao = localProvider.dbHolder.database.bookChapterDao();
        BookChapter find = bookChapterDao.getBookChapter(userId, chapterId);
        // New rows start unfollowed, without auto-subscribe, gift or follow time; existing rows keep
        // those fields, their owner, badge and first chapter, taking only the new chapter,
        // position, index, title and time.
        if (find == null) {
            // Times are whole seconds here, so 12,345 ms becomes 12.
            bookChapterDao.save(new BookChapter(chapterId, bookId, chapterOrder, intValue, chapterTitle, System.currentTimeMillis() / 1000, false, false, 0L, 0, userId, "", "", 0));
        } else {
            bookChapterDao.save(new BookChapter(find.getBookId(), bookId, chapterOrder, intValue, chapterTitle, System.currentTimeMillis() / 1000, find.getFavorite(), find.getAutoSubscribe(), find.getFavTime(), find.isGive(), find.getUid(), find.getBadgeText(), find.getBadgeColor(), find.getFirstChapterId()));
        }
        // The read record is written after the chapter row, using its own second-based clock
        // reading cast to int.
        localProvider.saveReadRecord(userId, chapterId, bookId, (int) (System.currentTimeMillis() / 1000));
    }
}

/*
 * Records that a chapter was opened for the current user. It writes the chapter row, keyed by user
 * and chapter id, and then saves a read record stamped with the current time in seconds. An
 * existing row keeps its id, flags, read time, word count, user id and badge fields, while book,
 * order, title, badge value and timestamp are replaced by the values given here.
 */
package com.elritix.data;

import com.elritix.data.database.LocalProvider;

import dao.BookChapterDao;

import app.entity.BookChapter;

import cd.a_2;

public final class ChapterSaveRunnable implements a_2 {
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

    @Override // cd.a_2
    public final void run() {
        BookDataRepository repository = this.repository;
        int chapterId = this.chapterId;
        int bookId = this.bookId;
        String chapterTitle = this.chapterTitle;
        int chapterOrder = this.chapterOrder;
        Integer badge = this.badgeValue;
        LocalProvider localProvider = repository.providers.localProvider;
        CoreStore providers = repository.providers;
        // A null badge value is stored as 0.
        int intValue = badge == null ? 0 : badge.intValue();
        int userId = providers.getUserId();
        BookChapterDao bookChapterDao = localProvider.dbHolder.db.bookChapterDao();
        // The lookup uses the user id and chapter id, so another user's row for the same chapter
        // is not found here.
        BookChapter find = bookChapterDao.find(userId, chapterId);
        if (find == null) {
            // A new row is built from the given values with false flags, zero read time and count,
            // and null badge text and color.
            bookChapterDao.insert(new BookChapter(chapterId, bookId, chapterOrder, intValue, chapterTitle, System.currentTimeMillis() / 1000, false, false, 0L, 0, userId, null, null, 0, 15296));
        } else {
            // The existing row is rebuilt with its own id and user id and written through insert
            // as well.
            bookChapterDao.insert(new BookChapter(find.id, bookId, chapterOrder, intValue, chapterTitle, System.currentTimeMillis() / 1000, find.isRead, find.isDownloaded, find.readTime, find.wordCount, find.userId, find.badgeText, find.badgeColor, find.badgeStyle));
        }
        // The read record gets the time as int seconds, while the chapter row above gets long
        // seconds.
        localProvider.saveReadRecord(userId, chapterId, bookId, (int) (System.currentTimeMillis() / 1000));
    }
}

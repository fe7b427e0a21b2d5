package com.elritix.data.database;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import app.bookshelf.LibraryDao;
import app.bookshelf.BookDao;
import app.entity.BookChapter;
import app.entity.BookEntity;
import app.entity.CloudShelfItem;

import java.util.List;
import java.util.Set;

/**
 * Merges the cloud shelf into local chapter records and book rows. Ids of books without a local
 * book row are collected in rest.
 */
public final class SyncCloudShelfTask implements Runnable {
    public final LocalProvider provider;
    public final List cloudShelf;
    public final int userId;
    public final Set rest;

    public SyncCloudShelfTask(LocalProvider provider, List cloudShelf, int userId, Set rest) {
        this.provider = provider;
        this.cloudShelf = cloudShelf;
        this.userId = userId;
        this.rest = rest;
    }

    @Override
    public final void run() {
        LocalProvider provider = this.provider;
        List<CloudShelfItem> cloudShelf = this.cloudShelf;
        int userId = this.userId;
        Set rest = this.rest;
        Intrinsics.checkNotNullParameter(provider, "this$0");
        Intrinsics.checkNotNullParameter(cloudShelf, "$cloudShelf");
        Intrinsics.checkNotNullParameter(rest, "$rest");
        BookDao bookDao = provider.dbHolder.database.bookDao();
        LibraryDao chapterDao = provider.dbHolder.database.bookChapterDao();
        int index = 0;
        for (CloudShelfItem item : cloudShelf) {
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            BookChapter record = chapterDao.getBookChapter(userId, item.bookId);
            if (record == null) {
                // A new record's read time is now minus index seconds, so earlier list entries
                // look more recent: index 0 gets now, index 2 gets now − 2.
                chapterDao.save(new BookChapter(item.bookId, 0, 0, 0, "", (System.currentTimeMillis() / 1000) - ((long) index), true, false, item.favTime, item.isGive, userId, item.badgeText, item.badgeColor, 0));
            } else {
                // The record is saved only when isGive, favTime or the badge differ from the
                // cloud item.
                boolean unchanged = record.isGive() == item.isGive && item.favTime == record.getFavTime() && Intrinsics.areEqual(record.getBadgeColor(), item.badgeColor) && Intrinsics.areEqual(record.getBadgeText(), item.badgeText);
                if (!unchanged) {
                    record.setGive(item.isGive);
                    record.setFavorite(true);
                    record.setFavTime(item.favTime);
                    record.setUid(userId);
                    record.setBadgeText(item.badgeText);
                    record.setBadgeColor(item.badgeColor);
                    chapterDao.save(record);
                }
            }
            BookEntity book = bookDao.getBook(item.bookId);
            if (book != null) {
                long chapterUpdateTime = item.bookUpdate;
                // A newer chapter on the server marks the book as updated; an existing mark is kept.
                boolean hasUpdate = chapterUpdateTime > book.getChapterUpdateTime() && item.lastChapterId != book.getLastChapterId() || book.getBookUpdateState();
                // The check time is set to now in seconds even when nothing about the book
                // changed.
                long currentTime = System.currentTimeMillis() / 1000;
                book.setName(item.bookName);
                book.setChapterCount(item.bookChapters);
                book.setCover(item.cover);
                book.setStatus(item.status);
                book.setLastChapterId(item.lastChapterId);
                book.setLastChapterTitle(item.lastChapterTitle);
                book.setChapterUpdateTime(chapterUpdateTime);
                book.setBookUpdateTime(currentTime);
                book.setBookUpdateState(hasUpdate);
                bookDao.saveBook(book);
            } else {
                // Collected whether or not a chapter record was just created for this book.
                rest.add(Integer.valueOf(item.bookId));
            }
            index = next;
        }
    }
}

/*
 * Merges a cloud shelf list into local storage for one user. For each item it inserts or refreshes
 * the BookChapter row. Then, if the book itself is stored locally, it updates the book's chapter
 * metadata. Ids of books not found locally are added to the rest set shared with the caller. Rows
 * and books are written one item at a time.
 */
package com.elritix.data.database;

import com.airbnb.epoxy.l0_2;
import com.google.android.play.core.assetpacks.v0_2;

import bookshelf.BookChapterDao;
import app.bookshelf.BookDao;
import app.entity.BookChapter;
import app.entity.BookEntity;
import app.entity.CloudShelfItem;

import java.util.List;
import java.util.Set;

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
        l0_2.j(provider, "this$0");
        l0_2.j(cloudShelf, "$cloudShelf");
        l0_2.j(rest, "$rest");
        BookDao bookDao = provider.databaseHolder.database.bookDao();
        BookChapterDao chapterDao = provider.databaseHolder.database.bookChapterDao();
        int index = 0;
        for (CloudShelfItem item : cloudShelf) {
            int next = index + 1;
            if (index < 0) {
                v0_2.q0();
            }
            BookChapter record = chapterDao.get(userId, item.bookId);
            if (record == null) {
                // New rows get a time of now in seconds minus the item's index, so earlier cloud
                // items get later times: at time T, items 0, 1 and 2 get T, T-1 and T-2.
                chapterDao.save(new BookChapter(item.bookId, 0, 0, 0, null, (System.currentTimeMillis() / 1000) - ((long) index), true, false, item.sortOrder, item.shelfType, userId, item.title, item.cover, 0, 8350));
            } else {
                // The row is saved only when shelf type, sort order, cover or title differ.
                // Unchanged items therefore cause no write and are not marked dirty.
                boolean unchanged = record.shelfType == item.shelfType && item.sortOrder == record.sortOrder && l0_2.e(record.cover, item.cover) && l0_2.e(record.title, item.title);
                if (!unchanged) {
                    record.shelfType = item.shelfType;
                    record.dirty = true;
                    record.sortOrder = item.sortOrder;
                    record.folderId = userId;
                    String title = item.title;
                    l0_2.j(title, "<set-?>");
                    record.title = title;
                    String cover = item.cover;
                    l0_2.j(cover, "<set-?>");
                    record.cover = cover;
                    chapterDao.save(record);
                }
            }
            BookEntity book = bookDao.getBook(item.bookId);
            if (book != null) {
                // Example: a local update time of 100 with lastChapterId 7, against a server value
                // of 120 with id 8, gives true. The server value 120 with the same id 7 gives
                // false unless the book already had the mark.
                long chapterUpdateTime = item.chapterUpdateTime;
                // A newer chapter on the server marks the book as updated; an existing mark is kept.
                boolean hasUpdate = chapterUpdateTime > book.chapterUpdateTime && item.lastChapterId != book.lastChapterId || book.hasUpdate;
                long currentTime = System.currentTimeMillis() / 1000;
                // The copy takes the server's chapter fields and stores the current time in
                // seconds alongside them.
                bookDao.update(BookEntity.copy$default(book, item.lastChapterTitle, item.totalChapters, item.status, item.lastChapterId, item.subtitle, chapterUpdateTime, currentTime, 0L, hasUpdate, -18881575));
            } else {
                // Missing books are not fetched here; their ids are only recorded in rest.
                rest.add(Integer.valueOf(item.bookId));
            }
            index = next;
        }
    }
}

/*
 * For each book id, this either creates a dirty BookChapter row for the user with a descending
 * sort order or, if a row exists, sets its time to now in seconds. It then saves a chapter record
 * with value 0 through the provider.
 */
package com.elritix.data.database;

import com.airbnb.epoxy.l0_2;
import com.google.android.play.core.assetpacks.v0_2;

import app.entity.BookChapter;

import java.util.List;

public final class InsertOrUpdateBooksTask implements Runnable {
    public final List bookIds;
    public final LocalProvider provider;
    public final int userId;

    public InsertOrUpdateBooksTask(List bookIds, LocalProvider provider, int userId) {
        this.bookIds = bookIds;
        this.provider = provider;
        this.userId = userId;
    }

    @Override
    public final void run() {
        List<Number> bookIds = this.bookIds;
        LocalProvider provider = this.provider;
        int userId = this.userId;
        l0_2.j(bookIds, "$bookIds");
        l0_2.j(provider, "this$0");
        int index = 0;
        for (Number id : bookIds) {
            int next = index + 1;
            if (index < 0) {
                v0_2.q0();
            }
            int bookId = id.intValue();
            // Sort order counts down from the list size, so the first id ranks highest: with three
            // ids the new rows get 3, 2 and 1.
            int sortOrder = bookIds.size() - index;
            if (provider.databaseHolder.database.bookChapterDao().get(userId, bookId) == null) {
                // The row is built with default constructor values, and the fields that matter
                // here are set directly afterwards.
                BookChapter bookChapter = new BookChapter(0, 0, 0, 0, null, 0, false, false, 0, 0, 0, null, null, 0, 16383);
                bookChapter.bookId = bookId;
                bookChapter.userId = userId;
                bookChapter.dirty = true;
                bookChapter.sortOrder = sortOrder;
                provider.databaseHolder.database.bookChapterDao().save(bookChapter);
            } else {
                // Existing rows keep their sort order and dirty state; only their time changes.
                provider.databaseHolder.database.bookChapterDao().updateTime(userId, bookId, System.currentTimeMillis() / 1000);
            }
            // Runs for new and existing rows alike, always with 0, while RemoveBooksTask passes 1.
            provider.saveChapterRecord(userId, bookId, 0);
            index = next;
        }
    }
}

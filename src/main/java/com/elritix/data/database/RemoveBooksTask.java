/*
 * Removes a set of books from one user's shelf, saving a chapter record with value 1 for each book
 * before its shelf row is deleted.
 */
package com.elritix.data.database;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class RemoveBooksTask implements Runnable {
    public final Set bookIds;
    public final LocalProvider provider;
    public final int userId;

    public RemoveBooksTask(Set bookIds, LocalProvider provider, int userId) {
        this.bookIds = bookIds;
        this.provider = provider;
        this.userId = userId;
    }

    @Override
    public final void run() {
        Set<Number> bookIds = this.bookIds;
        LocalProvider provider = this.provider;
        int userId = this.userId;
        Intrinsics.checkNotNullParameter(bookIds, "$bookIds");
        Intrinsics.checkNotNullParameter(provider, "this$0");
        for (Number id : bookIds) {
            int bookId = id.intValue();
            // The record is saved whether or not a shelf row exists for the id, because deleteBook
            // is called only afterwards.
            provider.saveChapterRecord(userId, bookId, 1);
            provider.dbHolder.database.bookShelfDao().deleteBook(userId, bookId);
        }
    }
}

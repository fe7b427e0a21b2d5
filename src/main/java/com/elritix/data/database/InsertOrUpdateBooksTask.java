package com.elritix.data.database;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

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
        Intrinsics.checkNotNullParameter(bookIds, "$bookIds");
        Intrinsics.checkNotNullParameter(provider, "this$0");
        int index = 0;
        for (Number id : bookIds) {
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            int bookId = id.intValue();
            // Earlier ids get the higher sortOrder: three ids get 3, 2 and 1.
            int sortOrder = bookIds.size() - index;
            if (provider.dbHolder.database.bookChapterDao().getBookChapter(userId, bookId) == null) {
                BookChapter bookChapter = new BookChapter();
                bookChapter.setBookId(bookId);
                bookChapter.setUid(userId);
                bookChapter.setFavorite(true);
                bookChapter.setFavTime(sortOrder);
                provider.dbHolder.database.bookChapterDao().save(bookChapter);
            } else {
                // Existing records only get their time refreshed; their sortOrder is left
                // unchanged.
                provider.dbHolder.database.bookChapterDao().updateTime(userId, bookId, System.currentTimeMillis() / 1000);
            }
            // Called with 0 for every book, new or existing. RemoveBooksTask passes 1 instead.
            provider.saveChapterRecord(userId, bookId, 0);
            index = next;
        }
    }
}

/*
 * Adds each book in a list to one user's shelf through LocalProvider.addBookToShelf, passing along
 * the result of getLastChapterTitle for that user.
 */
package com.elritix.data.database;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import app.entity.BookEntity;

import java.util.List;

public final class InsertBooksTask implements Runnable {
    public final List bookIds;
    public final LocalProvider provider;
    public final int userId;

    public InsertBooksTask(List bookIds, LocalProvider provider, int userId) {
        this.bookIds = bookIds;
        this.provider = provider;
        this.userId = userId;
    }

    @Override
    public final void run() {
        List bookIds = this.bookIds;
        LocalProvider provider = this.provider;
        int userId = this.userId;
        Intrinsics.checkNotNullParameter(bookIds, "$bookIds");
        Intrinsics.checkNotNullParameter(provider, "this$0");
        // index only counts loop passes, so that an overflow error is raised past
        // Integer.MAX_VALUE; it is never passed to the provider.
        int index = 0;
        for (Object book : bookIds) {
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // getLastChapterTitle is called once for each book, not once for the whole list. An
            // empty list does nothing.
            provider.addBookToShelf((BookEntity) book, userId, provider.getLastChapterTitle(userId));
            index = next;
        }
    }
}

/*
 * Renumbers one user's shelf sort values in two passes. The first pass gives each row from
 * getBooksByOrderFile its list position as its file order. The second walks the whole shelf and
 * assigns orders counting down from the first list's size, by tId for books and within the folder
 * for the other rows.
 */
package com.elritix.data.database;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import app.entity.BookShelf;

import java.util.List;

public final class ReorderBooksTask implements Runnable {
    public final LocalProvider provider;
    public final int userId;

    public ReorderBooksTask(LocalProvider provider, int userId) {
        this.provider = provider;
        this.userId = userId;
    }

    @Override
    public final void run() {
        LocalProvider provider = this.provider;
        int userId = this.userId;
        Intrinsics.checkNotNullParameter(provider, "this$0");
        List<BookShelf> items = provider.dbHolder.database.bookShelfDao().getBooksByOrderFile(userId);
        int position = 0;
        for (BookShelf item : items) {
            int next = position + 1;
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Positions start at 0, so with three rows the file orders become 0, 1 and 2 in list
            // order.
            provider.dbHolder.database.bookShelfDao().updateOrderFileByTid(((float) position) + 0.0f, item.tId, userId);
            position = next;
        }
        List<BookShelf> allItems = provider.dbHolder.database.bookShelfDao().getShelf(userId);
        int index = 0;
        for (BookShelf item : allItems) {
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Values start at items.size() from the first list. Items with folderType > 0 are
            // updated at top level, the others within their own folderName.
            // folderType is the row's bookId: books (> 0) go by tId, folder rows (<= 0) by folderName.
            if (item.bookId > 0) {
                // With items.size() equal to 3, the first shelf rows get 3, 2 and 1, and later
                // rows keep counting down from there.
                provider.dbHolder.database.bookShelfDao().updateOrderByTid(((float) items.size()) - ((float) index), item.tId, userId);
            } else {
                provider.dbHolder.database.bookShelfDao().updateFolderOrder(((float) items.size()) - ((float) index), item.tId, item.folderName, userId);
            }
            index = next;
        }
    }
}

package com.elritix.data.database;

import com.airbnb.epoxy.l0_2;
import com.google.android.play.core.assetpacks.v0_2;

import app.entity.BookShelf;

import java.util.List;

/**
 * Renumbers the user's shelf: getItems entries in ascending order, then getAllItems entries in
 * descending order.
 */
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
        l0_2.j(provider, "this$0");
        List<BookShelf> items = provider.databaseHolder.database.bookShelfDao().getItems(userId);
        int position = 0;
        for (BookShelf item : items) {
            int next = position + 1;
            if (position < 0) {
                v0_2.q0();
            }
            // Three items get 0, 1 and 2 in list order, the reverse direction of the second pass.
            provider.databaseHolder.database.bookShelfDao().setItemSort(((float) position) + 0.0f, item.tid, userId);
            position = next;
        }
        List<BookShelf> allItems = provider.databaseHolder.database.bookShelfDao().getAllItems(userId);
        int index = 0;
        for (BookShelf item : allItems) {
            int next = index + 1;
            if (index < 0) {
                v0_2.q0();
            }
            // Values start at items.size() from the first list. Items with folderType > 0 are
            // updated at top level, the others within their own folderName.
            if (item.folderType > 0) {
                provider.databaseHolder.database.bookShelfDao().updateSort(((float) items.size()) - ((float) index), item.tid, userId);
            } else {
                provider.databaseHolder.database.bookShelfDao().updateSortInFolder(((float) items.size()) - ((float) index), item.tid, item.folderName, userId);
            }
            index = next;
        }
    }
}

/*
 * Moves a set of books into a named folder on one user's shelf, and can first insert the folder
 * row itself. Sort values continue from the shelf's current maximum order, so the folder and its
 * books land after every existing entry, each one step above the one before.
 */
package com.elritix.data.database;

import kotlin.jvm.internal.Intrinsics;

import app.entity.BookShelf;

import java.util.Iterator;
import java.util.Set;

public final class AddBooksToFolderTask implements Runnable {
    public final LocalProvider provider;
    public final int userId;
    public final boolean createFolder;
    public final String folderName;
    public final Set bookIds;

    public AddBooksToFolderTask(LocalProvider provider, int userId, boolean createFolder, String folderName, Set bookIds) {
        this.provider = provider;
        this.userId = userId;
        this.createFolder = createFolder;
        this.folderName = folderName;
        this.bookIds = bookIds;
    }

    @Override
    public final void run() {
        LocalProvider provider = this.provider;
        int userId = this.userId;
        boolean createFolder = this.createFolder;
        String folderName = this.folderName;
        Set bookIds = this.bookIds;
        Intrinsics.checkNotNullParameter(provider, "this$0");
        Intrinsics.checkNotNullParameter(folderName, "$folderName");
        Intrinsics.checkNotNullParameter(bookIds, "$bookIds");
        // The maximum is read once and then advanced locally, rather than queried again for each
        // row.
        float sort = provider.dbHolder.database.bookShelfDao().getMaxOrder(userId);
        if (createFolder) {
            sort += 1.0f;
            // The folder row passes folderName in two constructor slots, along with the current
            // time in seconds. With a maximum order of 5.0, the folder gets 6.0 and the first book
            // 7.0.
            provider.dbHolder.database.bookShelfDao().insert(new BookShelf(userId, 0, 0, 0L, 0, 0, "", 0, 0, "", "", "", "", "", folderName, folderName, 0.0f, sort, 0, System.currentTimeMillis() / 1000, false));
        }
        // Each added book is placed after the current last one.
        Iterator iterator = bookIds.iterator();
        while (iterator.hasNext()) {
            int bookId = ((Number) iterator.next()).intValue();
            sort += 1.0f;
            // Each id is turned into its decimal string for moveBookToFolder. The set's iteration
            // order decides which book gets the lower sort value.
            provider.dbHolder.database.bookShelfDao().moveBookToFolder(folderName, String.valueOf(bookId), userId, sort);
        }
    }
}

package com.elritix.data.database;

import kotlin.jvm.internal.Intrinsics;

import app.entity.BookShelf;

/**
 * Creates the folder folderName on userId's shelf (the folder row AddBooksToFolderTask also
 * writes when it creates one).
 */
public final class SetFolderNameTask implements Runnable {
    public final LocalProvider provider;
    public final int userId;
    public final String folderName;

    public SetFolderNameTask(LocalProvider provider, int userId, String folderName) {
        this.provider = provider;
        this.userId = userId;
        this.folderName = folderName;
    }

    @Override
    public final void run() {
        LocalProvider provider = this.provider;
        int userId = this.userId;
        String folderName = this.folderName;
        Intrinsics.checkNotNullParameter(provider, "this$0");
        Intrinsics.checkNotNullParameter(folderName, "$folderName");
        // A new folder row (bookId 0, tId = name) goes after every existing entry.
        float order = provider.dbHolder.database.bookShelfDao().getMaxOrder(userId) + 1.0f;
        provider.dbHolder.database.bookShelfDao().insert(new BookShelf(userId, 0, 0, 0L, 0, 0, "", 0, 0, "", "", "", "", "", folderName, folderName, 0.0f, order, 0, System.currentTimeMillis() / 1000, false));
    }
}

/*
 * Renames one of a user's shelf folders. The task only passes the new name, the old name and the
 * user id to the shelf DAO's renameFolder. Any rule about duplicate or missing names therefore
 * rests with that query or with the caller.
 */
package com.elritix.data.database;

import kotlin.jvm.internal.Intrinsics;

public final class RenameFolderTask implements Runnable {
    public final LocalProvider provider;
    public final String folderName;
    public final String oldFolderName;
    public final int userId;

    public RenameFolderTask(LocalProvider provider, String folderName, String oldFolderName, int userId) {
        this.provider = provider;
        this.folderName = folderName;
        this.oldFolderName = oldFolderName;
        this.userId = userId;
    }

    @Override
    public final void run() {
        LocalProvider provider = this.provider;
        String folderName = this.folderName;
        String oldFolderName = this.oldFolderName;
        int userId = this.userId;
        Intrinsics.checkNotNullParameter(provider, "this$0");
        Intrinsics.checkNotNullParameter(folderName, "$folderName");
        Intrinsics.checkNotNullParameter(oldFolderName, "$oldFolderName");
        provider.dbHolder.database.bookShelfDao().renameFolder(folderName, oldFolderName, userId);
    }
}

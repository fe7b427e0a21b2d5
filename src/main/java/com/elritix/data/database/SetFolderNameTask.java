package com.elritix.data.database;

import com.airbnb.epoxy.l0_2;

/**
 * Applies folderName for userId in one setFolderName call. Which rows change is decided by that
 * DAO method.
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
        l0_2.j(provider, "this$0");
        l0_2.j(folderName, "$folderName");
        provider.databaseHolder.database.bookShelfDao().setFolderName(userId, folderName);
    }
}

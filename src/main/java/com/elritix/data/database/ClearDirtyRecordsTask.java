package com.elritix.data.database;

import com.airbnb.epoxy.l0_2;

import app.entity.BookshelfRecord;

public final class ClearDirtyRecordsTask implements Runnable {
    public final LocalProvider provider;
    public final int userId;

    public ClearDirtyRecordsTask(LocalProvider provider, int userId) {
        this.provider = provider;
        this.userId = userId;
    }

    @Override
    public final void run() {
        boolean removed = false;
        LocalProvider provider = this.provider;
        int userId = this.userId;
        l0_2.j(provider, "this$0");
        // Records with shelfState 0 are deleted. The others have their read progress reset to
        // zero, but only when it is not already zero.
        for (BookshelfRecord record : provider.databaseHolder.database.bookshelfRecordDao().getRecords(userId)) {
            if (record.shelfState == 0) {
                removed = true;
            }
            if (removed) {
                provider.databaseHolder.database.bookshelfRecordDao().delete(record.bookId, userId);
            } else if (record.progress != 0) {
                provider.updateReadProgress(record.bookId, userId, 0, 0, 0);
            }
            // Reset on every pass so one deletion never carries over to the next record.
            removed = false;
        }
    }
}

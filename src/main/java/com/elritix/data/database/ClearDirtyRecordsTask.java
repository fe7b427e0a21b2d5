/*
 * Walks every bookshelf record of one user and either deletes it or clears its read progress,
 * depending on its download state.
 */
package com.elritix.data.database;

import kotlin.jvm.internal.Intrinsics;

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
        // The flag is reset at the end of each pass, so the choice is made for each record on its
        // own and never carries over to the next.
        boolean removed = false;
        LocalProvider provider = this.provider;
        int userId = this.userId;
        Intrinsics.checkNotNullParameter(provider, "this$0");
        // Records with downloadState 0 are deleted. The others have their read progress reset to
        // zero, but only when it is not already zero.
        for (BookshelfRecord record : provider.dbHolder.database.bookshelfRecordDao().getRecords(userId)) {
            // For example: state 0 is deleted; state 2 with downloadedChapterNum 4 has its
            // progress reset; state 2 with downloadedChapterNum 0 is left as it is.
            if (record.downloadState == 0) {
                removed = true;
            }
            if (removed) {
                provider.dbHolder.database.bookshelfRecordDao().delete(record.bookId, userId);
            } else if (record.downloadedChapterNum != 0) {
                provider.updateReadProgress(userId, record.bookId, 0, 0, 0);
            }
            removed = false;
        }
    }
}

/*
 * Copies cloud read-log entries into the user's local BookChapter rows. When no row exists for a
 * book it inserts one; otherwise it overwrites the row's chapter id, title, position, read time
 * and user id. Each entry's book id is added to the rest set passed in, whether the row was
 * inserted or updated. That set is shared with the caller and holds the touched ids once run
 * returns.
 */
package com.elritix.data.database;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import app.bookshelf.LibraryDao;
import app.entity.BookChapter;
import app.entity.CloudReadLogRecord;

import java.util.List;
import java.util.Set;

public final class SyncCloudReadLogTask implements Runnable {
    public final LocalProvider provider;
    public final List cloudReadLog;
    public final int userId;
    public final Set rest;

    public SyncCloudReadLogTask(LocalProvider provider, List cloudReadLog, int userId, Set rest) {
        this.provider = provider;
        this.cloudReadLog = cloudReadLog;
        this.userId = userId;
        this.rest = rest;
    }

    @Override
    public final void run() {
        LocalProvider provider = this.provider;
        List<CloudReadLogRecord> cloudReadLog = this.cloudReadLog;
        int userId = this.userId;
        Set rest = this.rest;
        Intrinsics.checkNotNullParameter(provider, "this$0");
        Intrinsics.checkNotNullParameter(cloudReadLog, "$cloudReaLog");
        Intrinsics.checkNotNullParameter(rest, "$rest");
        LibraryDao chapterDao = provider.dbHolder.database.bookChapterDao();
        int index = 0;
        for (CloudReadLogRecord logRecord : cloudReadLog) {
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            BookChapter record = chapterDao.getBookChapter(userId, logRecord.bookId);
            if (record == null) {
                // Cloud positions are lowered by one and clamped at zero: position 5 becomes index
                // 4, and a position of 0 or less becomes 0.
                chapterDao.save(new BookChapter(logRecord.bookId, logRecord.chapterId, 0, Math.max(logRecord.chapterPosition - 1, 0), logRecord.chapterTitle, logRecord.readTime, false, false, 0L, 0, userId, "", "", 0));
            } else {
                // The existing row is changed in place and saved back, so the fields not set here
                // keep their stored values.
                record.setChapterId(logRecord.chapterId);
                String chapterName = logRecord.chapterTitle;
                Intrinsics.checkNotNullParameter(chapterName, "<set-?>");
                record.setChapterTitle(chapterName);
                record.setIndexPosition(Math.max(logRecord.chapterPosition - 1, 0));
                record.setReadTime(logRecord.readTime);
                record.setUid(userId);
                chapterDao.save(record);
            }
            // A book id that repeats in the log appears once in rest because it is a Set. Its row
            // is still saved again each time, so the last entry wins.
            rest.add(Integer.valueOf(logRecord.bookId));
            index = next;
        }
    }
}

/*
 * Moves the schema from 12 to 13. It adds a uid column to shelf_op and history_op, rebuilds
 * library with a bookId-plus-uid key, and creates the bookmark table with a unique index. Library
 * rows are copied through a temporary table, which is then dropped.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

// 添加uid到书架中 每个uid 书架是独立的 同时新建书签表
class LibraryUidBookmarkMigration : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("alter table shelf_op add column `uid` INTEGER NOT NULL default 0")
        database.execSQL("alter table history_op add column `uid` INTEGER NOT NULL default 0")

        // SQLite cannot change a primary key in place, so the old table is renamed, a new one is
        // created under the old name, and the rows are copied across.
        database.execSQL("alter table library RENAME TO temp_library")
        database.execSQL("CREATE TABLE IF NOT EXISTS `library` (`bookId` INTEGER NOT NULL,`chapterId` INTEGER NOT NULL,`chapterPosition` INTEGER NOT NULL,`indexPosition` INTEGER NOT NULL,`chapterTitle` TEXT NOT NULL,`readTime` INTEGER NOT NULL,`favorite` INTEGER NOT NULL,`autoSubscribe` INTEGER NOT NULL,`favTime` INTEGER NOT NULL,`isGive` INTEGER NOT NULL,`uid` INTEGER NOT NULL DEFAULT 0,PRIMARY KEY(`bookId`,'uid'))")
// 迁移数据 为了防止数据丢失  把temp_library的数据 插入到新的library表中
        val cursor = database.query("select * from user order by lastLoginTime desc")
        // When user rows exist, the cross join copies each old library row once for every stored
        // uid; for example, 3 books and 2 users give 6 rows. When no user rows exist, uid falls to
        // its default of 0.
        if (cursor.count > 0) {
            database.execSQL("insert or replace into library select bookId,chapterId,chapterPosition, indexPosition, chapterTitle, readTime, favorite,autoSubscribe, favTime, isGive, uid  from temp_library,(select uid from user)")
        } else {
            database.execSQL("insert or replace into library (bookId,chapterId,chapterPosition, indexPosition, chapterTitle, readTime, favorite,autoSubscribe, favTime, isGive) select bookId,chapterId,chapterPosition, indexPosition, chapterTitle, readTime, favorite,autoSubscribe, favTime, isGive from temp_library")
        }
        cursor.close()

        database.execSQL("DROP TABLE temp_library")
        database.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`id` INTEGER NOT NULL ,`bookId` INTEGER NOT NULL,`chapterId` INTEGER NOT NULL,`chapterPosition` INTEGER NOT NULL,`indexPosition` INTEGER NOT NULL,`chapterTitle` TEXT NOT NULL,`markDesc` TEXT NOT NULL,`createTime` INTEGER NOT NULL,`userId` INTEGER NOT NULL,PRIMARY KEY(`id`))")
        // Each bookmark must be unique per book, chapter, position and user, so a second row with
        // the same values violates this index.
        database.execSQL("CREATE UNIQUE INDEX bookmarkIndex on bookmark (bookId, chapterId, chapterPosition, userId)")
    }
}

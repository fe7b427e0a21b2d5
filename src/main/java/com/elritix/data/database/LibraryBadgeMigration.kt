/*
 * Moves the schema from 13 to 14 by adding badge text and color columns to library. The
 * extend_book view is then dropped and created again with the same join of library and book on
 * bookId.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

// badge添加到 library表中
class LibraryBadgeMigration : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("alter table library add column `badgeText` TEXT NOT NULL default ''")
        database.execSQL("alter table library add column `badgeColor` TEXT NOT NULL default ''")
        database.execSQL("DROP VIEW `extend_book`")
        database.execSQL("CREATE VIEW `extend_book` AS select * from library inner join book on library.bookId =book.bookId")
    }
}

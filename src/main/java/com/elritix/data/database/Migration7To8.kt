/*
 * Upgrades the schema from 7 to 8: it adds favTime to library, then rebuilds the extend_book view
 * over library and book.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration7To8 : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val sqliteDatabase = database
        sqliteDatabase.execSQL("alter table library add column `favTime` INTEGER NOT NULL default 0")
        // The drop has no IF EXISTS, so the view must already exist at version 7 or the migration
        // fails.
        sqliteDatabase.execSQL("DROP VIEW `extend_book`")
        val extendBook =
            "CREATE VIEW `extend_book` AS select * from library inner join book on library.bookId =book.bookId"
        sqliteDatabase.execSQL(extendBook)
    }
}

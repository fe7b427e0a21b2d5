/*
 * Moves the schema from 11 to 12 by adding a non-null bookTag text column, empty by default, to
 * book.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

// 为BookTable 添加书籍标签
class AddBookTagMigration : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("alter table book add column `bookTag` TEXT NOT NULL default ''")
    }
}

/*
 * Moves the schema from 10 to 11 by adding a non-null score column to book, set to 0 on existing
 * rows.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

// 为BookTable 添加书籍分数
class AddBookScoreMigration : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("alter table book add column `score` FLOAT NOT NULL default '0'")
    }
}

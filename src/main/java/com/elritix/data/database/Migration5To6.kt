/*
 * Upgrades the schema from 5 to 6: it adds userId and indexPosition to library, with existing rows
 * getting 0, and creates history_op.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * define how to migrate database.
 */
class Migration5To6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val sqliteDatabase = database
        sqliteDatabase.execSQL("alter table library add column `userId` INTEGER NOT NULL default 0")
        sqliteDatabase.execSQL("alter table library add column `indexPosition` INTEGER NOT NULL default 0")

        val sql = "CREATE TABLE IF NOT EXISTS `history_op` " +
                "(`id` INTEGER, " +
                "`bookId` INTEGER NOT NULL, " +
                "`chapterId` INTEGER NOT NULL," +
                "`readTime` INTEGER NOT NULL," +
                "PRIMARY KEY(`id`))"
        // id is a single INTEGER primary key, so SQLite treats it as the rowid and assigns a value
        // when a row is inserted with id null.
        sqliteDatabase.execSQL(sql)
    }
}

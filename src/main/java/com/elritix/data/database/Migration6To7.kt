/*
 * Creates the PopupActEntity table for the 6-to-7 upgrade.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration6To7 : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val sqliteDatabase = database
        // Every column is NOT NULL and none has a default, so an insert missing any field fails.
        // startTime, endTime and displayTime are stored as integers. id is the sole primary key.
        sqliteDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS `PopupActEntity` (`id` INTEGER NOT NULL, " +
                    "`popPosition` INTEGER NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "`desc` TEXT NOT NULL, " +
                    "`image` TEXT NOT NULL, " +
                    "`url` TEXT NOT NULL, " +
                    "`startTime` INTEGER NOT NULL, " +
                    "`endTime` INTEGER NOT NULL, " +
                    "`icon` TEXT NOT NULL, " +
                    "`cancelRectF` TEXT NOT NULL, " +
                    "`confirmRectF` TEXT NOT NULL, " +
                    "`displayTime` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))"
        )
    }
}

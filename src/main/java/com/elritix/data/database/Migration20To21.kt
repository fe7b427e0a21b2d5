/*
 * Adds firstChapterId to library for the 20-to-21 upgrade, with existing rows getting 0.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration20To21 : Migration(20, 21) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER table library add column `firstChapterId` INTEGER NOT NULL default 0")
    }
}

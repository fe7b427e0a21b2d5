/*
 * Adds isGive to library for the 8-to-9 upgrade, with existing rows getting 0.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration8To9 : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("alter table library add column `isGive` INTEGER NOT NULL default 0")
    }
}

/*
 * Adds downloadingChapterNum to download for the 22-to-23 upgrade, with existing rows getting 0.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration22To23 : Migration(22, 23) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER table download add column `downloadingChapterNum` INTEGER NOT NULL default 0")
    }
}

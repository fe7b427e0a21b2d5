/*
 * Adds bookVip to book for the 27-to-28 upgrade, with existing rows getting 0.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration27To28 : Migration(27, 28) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER table book add column `bookVip` INTEGER NOT NULL default 0")
    }
}

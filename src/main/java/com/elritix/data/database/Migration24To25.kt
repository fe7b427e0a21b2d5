/*
 * Adds totalPv to book as text for the 24-to-25 upgrade, with existing rows getting '0'.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration24To25 : Migration(24, 25) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER table book add column `totalPv` TEXT NOT NULL default '0'")
    }
}

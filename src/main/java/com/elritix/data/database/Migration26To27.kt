/*
 * Adds advertisType and nextAdIntervalTime to ads_config for the 26-to-27 upgrade. Both columns
 * are NOT NULL and existing rows get 0.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration26To27 : Migration(26, 27) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val sqliteDb = database
        sqliteDb.execSQL("ALTER table ads_config add column `advertisType` INTEGER NOT NULL default 0")
        sqliteDb.execSQL("ALTER table ads_config add column `nextAdIntervalTime` INTEGER NOT NULL default 0")
    }
}

/*
 * Adds loopUnit (text) and loopNum (integer) to ads_config for the 28-to-29 upgrade. Both are NOT
 * NULL, and their defaults fill existing rows.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration28To29 : Migration(28, 29) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val sqliteDb = database
        sqliteDb.execSQL("ALTER table ads_config add column `loopUnit` TEXT NOT NULL default ''")
        sqliteDb.execSQL("ALTER table ads_config add column `loopNum` INTEGER NOT NULL default 0")
    }
}

/*
 * Adds isVipPreempt to book for the 29-to-30 upgrade, with existing rows getting 0.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration29To30 : Migration(29, 30) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("alter table book add column `isVipPreempt` INTEGER NOT NULL default 0")
    }
}

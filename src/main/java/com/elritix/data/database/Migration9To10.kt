/*
 * Upgrades the schema from 9 to 10: it adds dedicated_premium to user, with existing users getting
 * 0, and creates user_action_show_time, which holds one showTime per id.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration9To10 : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val sqliteDatabase = database
        sqliteDatabase.execSQL("alter table user add column `dedicated_premium` INTEGER NOT NULL default 0")
        sqliteDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS `user_action_show_time` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`showTime` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))"
        )
    }
}

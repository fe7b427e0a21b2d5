/*
 * Moves the schema from 18 to 19 by adding a non-null ageClass text column, empty by default, to
 * book.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

// 添加书的类型
class AddBookAgeClassMigration : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER table book add column `ageClass` TEXT NOT NULL default ''")
    }
}

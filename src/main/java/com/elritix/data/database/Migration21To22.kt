/*
 * Creates the download table for the 21-to-22 upgrade, one row per book and user.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration21To22 : Migration(21, 22) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // All columns are NOT NULL except vert, and there are no defaults, so every insert must
        // supply them. The composite key blocks a second row for the same book and user.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `download` (" +
                    "`userId` INTEGER NOT NULL, " +

                    "`bookId` INTEGER NOT NULL, " +
                    "`bookName` TEXT NOT NULL, " +
                    "`subClassName` TEXT NOT NULL, " +
                    "`vert` TEXT, " +

                    "`downloadState` INTEGER NOT NULL, " +
                    "`downloadedChapterNum` INTEGER NOT NULL, " +
                    "`chapterId` INTEGER NOT NULL, " +
                    "`updateTime` INTEGER NOT NULL, " +

                    "PRIMARY KEY(`bookId`,'userId'))"
        )
    }
}

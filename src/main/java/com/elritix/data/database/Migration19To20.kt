/*
 * Upgrades the schema from 19 to 20 by adding columns to ads_config, book and user, and by
 * creating the book_shelf table and the extend_book_shelf view. It then copies the favourite books
 * of uid 0 from the extend_book view into book_shelf. The table must exist before the copy, and
 * the copy's order values come from the reading history.
 */
package com.elritix.data.database

import android.content.ContentValues
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration19To20 : Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val sqliteDb = database
        // Every added column is NOT NULL, so SQLite needs the default, which is also what existing
        // rows receive.
        sqliteDb.execSQL("ALTER table ads_config add column `totalNum` INTEGER NOT NULL default 0")
        sqliteDb.execSQL("ALTER table book add column `authorHomeLink` TEXT NOT NULL default ''")
        sqliteDb.execSQL("ALTER table user add column `followAuthorNumber` INTEGER NOT NULL DEFAULT 0")
        sqliteDb.execSQL("ALTER table ads_config add column `versionId` INTEGER NOT NULL default 0")
        sqliteDb.execSQL("ALTER table ads_config add column `pageId` INTEGER NOT NULL default 0")

        // Four-part primary key, so the same book may appear once for each combination of user,
        // tId and folderName.
        val createBookShelf = "CREATE TABLE IF NOT EXISTS `book_shelf` (" +
                "`userId` INTEGER NOT NULL, " +
                "`sectionId` INTEGER NOT NULL, " +
                "`bookStatus` INTEGER NOT NULL, " +
                "`bookUpdate` INTEGER NOT NULL, " +
                "`bookChapters` INTEGER NOT NULL," +
                "`lastChapterId` INTEGER NOT NULL, " +
                "`lastChapterTitle` TEXT NOT NULL, " +
                "`isGive` INTEGER NOT NULL, " +
                "`bookId` INTEGER NOT NULL, " +
                "`bookName` TEXT NOT NULL, " +
                "`subClassName` TEXT NOT NULL, " +
                "`vert` TEXT, " +
                "`badgeText` TEXT NOT NULL, " +
                "`badgeColor` TEXT NOT NULL, " +
                "`tId` TEXT NOT NULL, " +
                "`folderName` TEXT NOT NULL, " +
                "`orderFile` REAL NOT NULL, " +
                "`order` REAL NOT NULL, " +
                "`top` INTEGER NOT NULL, " +
                "`createTime` INTEGER NOT NULL, " +
                "`bookUpdateState` INTEGER NOT NULL, " +
                "PRIMARY KEY(`tId`,`bookId`,`folderName`,`userId`))"
        sqliteDb.execSQL(createBookShelf)

        // The left outer join keeps shelf rows that have no matching library row; their library
        // columns read as null.
        val createExtendBookShelf =
            "CREATE VIEW `extend_book_shelf` AS select * from book_shelf left outer join library on book_shelf.bookId = library.bookId and book_shelf.userId = library.uid"
        sqliteDb.execSQL(createExtendBookShelf)

        // Only favourites of uid 0 are copied, most recently read first, with ties broken by the
        // most recent favouriting.
        val sql =
            "select * from extend_book where favorite = 1 and uid = 0 order by readTime desc, favTime desc"
        val cursor = sqliteDb.query(sql)
        //遍历游标，进行insert操作
        if (cursor.count > 0) {
            // Rows arrive in the query's order, and the order values set below depend on that
            // order.
            while (cursor.moveToNext()) {
                val values = ContentValues()
                values.put("userId", cursor.getInt(cursor.getColumnIndex("uid")))
                values.put("sectionId", cursor.getInt(cursor.getColumnIndex("sectionId")))
                values.put("bookStatus", cursor.getInt(cursor.getColumnIndex("status")))
                values.put("bookUpdate", cursor.getLong(cursor.getColumnIndex("bookUpdateTime")))
                values.put("bookChapters", cursor.getInt(cursor.getColumnIndex("chapterCount")))
                values.put("lastChapterId", cursor.getInt(cursor.getColumnIndex("lastChapterId")))
                // Declared non-null, so a null in this column throws and aborts the migration. The
                // nullable vert below passes null through instead.
                val lastChapterTitle: String = cursor.getString(cursor.getColumnIndex("lastChapterTitle"))
                values.put("lastChapterTitle", lastChapterTitle)
                values.put("isGive", cursor.getInt(cursor.getColumnIndex("isGive")))

                val bookId = cursor.getInt(cursor.getColumnIndex("bookId"))
                values.put("bookId", bookId)
                val bookName: String = cursor.getString(cursor.getColumnIndex("name"))
                values.put("bookName", bookName)
                val subCategoryName: String = cursor.getString(cursor.getColumnIndex("subcategory"))
                values.put("subClassName", subCategoryName)
                val verticalImageUrl: String? = cursor.getString(cursor.getColumnIndex("vert"))
                values.put("vert", verticalImageUrl)
                val badgeText: String = cursor.getString(cursor.getColumnIndex("badgeText"))
                values.put("badgeText", badgeText)
                val badgeColor: String = cursor.getString(cursor.getColumnIndex("badgeColor"))
                values.put("badgeColor", badgeColor)

                // tId takes the book id as text, so bookId 42 is stored as "42".
                values.put("tId", bookId.toString())
                values.put("folderName", "")
                // Position counts from 0, so with 3 rows the first (most recently read) gets 3.0,
                // then 2.0, then 1.0. A higher value means earlier in the old order.
                values.put("orderFile", (cursor.count - cursor.position).toFloat())
                // The key is quoted because order is an SQL keyword. It gets the same value as
                // orderFile.
                values.put("'order'", (cursor.count - cursor.position).toFloat())
                values.put("top", 0)
                // The time the book was favourited becomes the shelf entry's creation time.
                values.put("createTime", cursor.getLong(cursor.getColumnIndex("favTime")))

                values.put("bookUpdateState", cursor.getInt(cursor.getColumnIndex("bookUpdateState")))

                // Conflict algorithm 0 is SQLiteDatabase.CONFLICT_NONE, so a key clash is neither
                // replaced nor ignored.
                sqliteDb.insert("book_shelf", 0, values)
            }
        }
        cursor.close()
    }
}

package com.elritix.data.database

import androidx.room.RoomDatabase
import app.bookshelf.AdsConfigDao
import app.bookshelf.BookDao
import app.bookshelf.BookShelfDao
import app.bookshelf.BookmarkDao
import app.bookshelf.DownloadDao
import app.bookshelf.ExtendShelfDao
import app.bookshelf.LibraryDao
import app.bookshelf.PaymentOrderDao
import app.bookshelf.PopupActDao
import app.bookshelf.ReadingStatisticDao
import app.bookshelf.ShelfOpDao
import app.bookshelf.SubscribeDao
import app.bookshelf.UserDao

/**
 * Room generates the implementation, and each abstract getter returns one DAO. The Migration
 * classes in this package each move the schema up one version, from 10 to 19.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun adsConfigDao(): AdsConfigDao
    abstract fun bookDao(): BookDao
    abstract fun bookShelfDao(): BookShelfDao
    abstract fun libraryDao(): LibraryDao
    // The library rows under the names the callers use for reading history, chapters and records.
    abstract fun historyDao(): LibraryDao
    abstract fun bookChapterDao(): LibraryDao
    abstract fun readRecordDao(): LibraryDao
    abstract fun categoryDao(): ShelfOpDao
    abstract fun recordDao(): ReadingStatisticDao
    abstract fun paymentOrderDao(): PaymentOrderDao
    abstract fun skuDao(): PaymentOrderDao
    abstract fun subscribeDao(): SubscribeDao
    abstract fun searchDao(): SubscribeDao
    abstract fun userDao(): UserDao
    // The user row under the names the callers use for the session token and the profile.
    abstract fun tokenDao(): UserDao
    abstract fun configDao(): UserDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun popupActDao(): PopupActDao
    abstract fun downloadDao(): DownloadDao
    abstract fun extendShelfDao(): ExtendShelfDao
    // More names callers use: download records, reading time, book flags, follows, the shelf.
    abstract fun bookshelfRecordDao(): DownloadDao
    abstract fun readTimeDao(): ReadingStatisticDao
    abstract fun bookRecordDao(): ShelfOpDao
    abstract fun followDao(): LibraryDao
    abstract fun shelfDao(): BookShelfDao
    // The read records (history_op) under the name the history sync uses.
    abstract fun downloadHistoryDao(): AdsConfigDao
}

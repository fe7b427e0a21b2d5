package com.elritix.data.database

import androidx.room.RoomDatabase
import app.bookshelf.AdsConfigDao
import app.bookshelf.BookDao
import app.bookshelf.BookDao2
import app.bookshelf.BookDao3
import app.bookshelf.BookShelfDao
import app.bookshelf.BookmarkDao
import app.bookshelf.CommentLikeDao
import app.bookshelf.LibraryDao
import app.bookshelf.PaymentOrderDao
import app.bookshelf.PopupActDao
import app.bookshelf.ShelfOpDao
import app.bookshelf.SubscribeDao
import app.bookshelf.UserActionDao
import app.bookshelf.UserDao

/**
 * Room generates the implementation, and each abstract getter returns one DAO. The Migration
 * classes in this package each move the schema up one version, from 10 to 19.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun getAdsConfigDao(): AdsConfigDao
    abstract fun getBookDao(): BookDao
    abstract fun getBookDao2(): BookDao2
    abstract fun getBookDao3(): BookDao3
    abstract fun getBookShelfDao(): BookShelfDao
    abstract fun getBookmarkDao(): BookmarkDao
    abstract fun getCommentLikeDao(): CommentLikeDao
    abstract fun getLibraryDao(): LibraryDao
    abstract fun getPaymentOrderDao(): PaymentOrderDao
    abstract fun getPopupActDao(): PopupActDao
    abstract fun getShelfOpDao(): ShelfOpDao
    abstract fun getSubscribeDao(): SubscribeDao
    abstract fun getUserActionDao(): UserActionDao
    abstract fun getUserDao(): UserDao
}

/*
 * Reads and writes bookmarks in the local database through one DAO, converting entities to app
 * Bookmarks with ModelMappers.bookmark. New bookmarks are stored under the current user's id.
 */
package com.elritix.data

import app.model.Bookmark

class BookmarkDataRepository(val coreStore: CoreStore) {

    fun deleteBookmark(bookmarkId: Int) {
        coreStore.localProvider.dbHolder.database.bookmarkDao().delete(bookmarkId)
    }

    fun addBookmark(bookId: Int, chapterId: Int, positionIndex: Int) {
        // The user id is read from coreStore at insert time rather than passed in.
        coreStore.localProvider.dbHolder.database.bookmarkDao().add(bookId, chapterId, positionIndex, coreStore.currentUserId())
    }

    fun getBookmarks(bookId: Int, chapterId: Int, positionIndex: Int): List<Bookmark> {
        return coreStore.localProvider.dbHolder.database.bookmarkDao().getBookmarks(bookId, chapterId, positionIndex).map { ModelMappers.bookmark(it) }
    }

    /** The bookmarks of one chapter, which the reader marks on its pages. */
    fun getChapterBookmarks(chapterId: Int, bookId: Int, userId: Int): List<Bookmark> =
        rxBookmarks(userId, bookId).blockingFirst(emptyList()).filter { it.chapterId == chapterId }

    /**
     * Emits a newly mapped list each time the DAO's Flowable emits for this user and book.
     */
    fun rxBookmarks(userId: Int, bookId: Int): io.reactivex.Flowable<List<Bookmark>> {
        return coreStore.localProvider.dbHolder.database.bookmarkDao().rxBookmarks(userId, bookId).map { list -> list.map { ModelMappers.bookmark(it) } }
    }
}

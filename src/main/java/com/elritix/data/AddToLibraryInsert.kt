/*
 * Puts a book on the current user's local shelf. If no shelf row exists for this user and book, it
 * inserts one marked as on the shelf. If a row exists, it updates its add time instead. In both
 * cases it then saves a chapter record of 0.
 */
package com.elritix.data

import app.entity.BookChapter
import model.Book

internal class AddToLibraryInsert(private val repository: BookDataRepository, private val bookId: Int) : (Book) -> Unit {
    override fun invoke(book: Book) {
        repository.providers.let {
            val database = it.localProvider.storage.database
            val userId = it.getUserId()
            val bookChapter = database.bookShelfDao()
                .findBookChapter(userId, bookId)
            if (bookChapter == null) {
                database.bookShelfDao().insertBookChapter(
                    BookChapter().apply {
                        this.bookId = this@AddToLibraryInsert.bookId
                        isOnShelf = true
                        this.userId = userId
                        // addTime is in epoch seconds, so the milliseconds are divided by 1000;
                        // for example, 2500 ms gives 2.
                        addTime = System.currentTimeMillis() / 1000
                    }
                )
            } else {
                // Refreshes the row's addTime to the current time, in seconds.
                database.bookShelfDao()
                    .updateAddTime(userId, bookId, System.currentTimeMillis() / 1000)
            }
            // This runs after either branch, so a newly added book and a re-added book both get a
            // record of 0.
            it.localProvider.saveChapterRecord(userId, bookId, 0)
        }

    }
}

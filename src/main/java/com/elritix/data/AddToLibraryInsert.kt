package com.elritix.data

import app.entity.BookChapter
import app.model.Book

internal class AddToLibraryInsert(private val repository: BookDataRepository, private val bookId: Int) : (Book) -> Unit {
    override fun invoke(book: Book) {
        repository.providers.let {
            val database = it.localProvider.dbHolder.database
            val userId = it.getUserId()
            // Rows are keyed by user and book, so each user keeps a separate shelf entry.
            val bookChapter = database.libraryDao()
                .getBookChapter(userId, bookId)
            if (bookChapter == null) {
                database.libraryDao().save(
                    BookChapter().apply {
                        this.bookId = this@AddToLibraryInsert.bookId
                        favorite = true
                        uid = userId
                        // Stored in seconds, so 12_345 ms becomes 12.
                        favTime = System.currentTimeMillis() / 1000
                    }
                )
            } else {
                // Passes the row's stored favTime back rather than the current time.
                database.libraryDao()
                    .updateTime(userId, bookId, bookChapter.favTime)
            }
            // Runs whether the row was just inserted or already existed.
            it.localProvider.saveChapterRecord(userId, bookId, 0)
        }

    }
}

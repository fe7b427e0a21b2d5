package repository

import app.model.Book
import rx.Single

interface BookPageRepository {
    /**
     * push defaults to false, matching BookRepository.getPageList.
     */
    fun getPageList(bookId: Int, push: Boolean = false) : Single<Book>
}

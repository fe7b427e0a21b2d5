package app.framework.common.ui.bookdetail

import app.model.BookDetailViewPagerInfo

import java.lang.ref.WeakReference

/**
 * Values are held weakly, so getBook returns null once a book is collected. Keys are never
 * removed.
 */
object BookCache {
    val books = mutableMapOf<String, WeakReference<BookDetailViewPagerInfo?>>()

    fun getBook(id: String): BookDetailViewPagerInfo? {
        return books[id]?.get()
    }

    fun putBook(id: String, book: BookDetailViewPagerInfo?) {
        books[id] = WeakReference(book)
    }
}

package app.framework.common.ui.bookdetail

import app.model.BookDetailViewPagerInfo

import java.lang.ref.WeakReference

/**
 * Values are held weakly, so getBook returns null once a book is collected. Keys are never
 * removed.
 * The most recently put book is also held strongly, so the screen it was put for still finds it.
 */
object BookCache {
    val books = mutableMapOf<String, WeakReference<BookDetailViewPagerInfo?>>()

    private var lastBook: BookDetailViewPagerInfo? = null

    fun getBook(id: String): BookDetailViewPagerInfo? {
        return books[id]?.get()
    }

    fun putBook(id: String, book: BookDetailViewPagerInfo?) {
        lastBook = book
        books[id] = WeakReference(book)
    }
}

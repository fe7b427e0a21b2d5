/*
 * Builds the Epoxy list of tag search books followed by at most one footer row for the load-more
 * state. totalBooks holds every page shown: setBooks replaces it, and addBooks appends to it. Each
 * show method sets one flag and rebuilds from that same list. buildModels emits one TagListItem
 * model per book and routes row and tag clicks to the listeners registered here.
 */
package app.framework.common.ui.home.tag

import app.framework.common.ui.home.epoxy_models.LoadMoreEndedItemModel_
import app.framework.common.ui.home.epoxy_models.LoadMoreFailedItemModel_
import app.framework.common.ui.home.epoxy_models.LoadMoreViewItemModel_
import com.airbnb.epoxy.TypedEpoxyController
import app.book.model.SearchBook

class TagListController : TypedEpoxyController<List<SearchBook>>() {
    /**
     * This list is passed to setData on every rebuild, and setBooks and addBooks change it in
     * place.
     */
    private val totalBooks = mutableListOf<SearchBook>()
    private var bookItemClickedListener: ((String, String?, String?, Int?) -> Unit)? = null
    var showLoadMore = false
    private var showLoadMoreEnded = false
    private var showLoadMoreFailed = false
    var mFlItemClick: ((String, String) -> Unit)? = null
    /**
     * Appending clears all footer flags before the rebuild, so a loading or failed footer is gone
     * once the next page is shown.
     */
    fun addBooks(books: List<SearchBook>) {
        totalBooks.addAll(books)
        resetLoadMoreState()
        setData(totalBooks)
    }

    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    /**
     * Unlike addBooks, replacing the list leaves the footer flags as they were.
     */
    fun setBooks(books: List<SearchBook>) {
        totalBooks.clear()
        totalBooks.addAll(books)
        setData(totalBooks)
    }

    fun showLoadMore() {
        showLoadMore = true
        setData(totalBooks)
    }

    fun showLoadMoreEnded() {
        showLoadMoreEnded = true
        setData(totalBooks)
    }

    fun showLoadMoreFailed() {
        showLoadMoreFailed = true
        setData(totalBooks)
    }

    override fun buildModels(data: List<SearchBook>) {
        data.forEachIndexed { _, book ->
            add(
                TagListItemModel_().apply {
                    // The book id is part of the Epoxy model id, so rows are matched by book
                    // across rebuilds.
                    id("bookMoreListItem ${book.id}")
                    book(book)
                    // Only the book id, as a string, is forwarded; the other three listener
                    // arguments are passed as null.
                    listener { v: SearchBook ->
                        bookItemClickedListener?.invoke(v.id.toString(), null, null, null)
                    }
                    flItemClick { tag: String, section: String ->
                        this@TagListController.mFlItemClick?.invoke(tag, section)
                    }
                }
            )
        }
        when {
            // Only the first matching flag adds a footer: ended beats failed, and failed beats
            // loading. For example, with showLoadMore and showLoadMoreFailed both true, only the
            // failed row appears.
            showLoadMoreEnded ->
                add(
                    LoadMoreEndedItemModel_()
                        .apply {
                            setDefaultId()
                        }
                )

            showLoadMoreFailed ->
                add(
                    LoadMoreFailedItemModel_()
                        .apply {
                            setDefaultId()
                        }
                )

            showLoadMore ->
                add(
                    LoadMoreViewItemModel_()
                        .apply {
                            setDefaultId()
                        }
                )
        }
    }

    fun hasBooks(): Boolean = totalBooks.isNotEmpty()

    companion object {
        const val TAG = "TagListController"
    }

    fun setOnBookItemClickedListener(bookItemClickedListener: ((String, String?, String?, Int?) -> Unit)?) {
        this.bookItemClickedListener = bookItemClickedListener
    }
}

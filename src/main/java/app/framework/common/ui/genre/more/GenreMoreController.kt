/*
 * An Epoxy controller that keeps a running list of books and rebuilds its models whenever the list
 * or a footer flag changes: one row per book plus at most one footer. setBooks replaces the list,
 * addBooks appends and clears every footer flag, and each show method raises one flag and
 * rebuilds. Row clicks and tag clicks are forwarded to the listeners held here.
 */
package app.framework.common.ui.genre.more

import app.book.model.SearchBook
import app.framework.common.ui.home.epoxy_models.LoadMoreEndedItemModel_
import app.framework.common.ui.home.epoxy_models.LoadMoreFailedItemModel_
import app.framework.common.ui.home.epoxy_models.LoadMoreViewItemModel_
import com.airbnb.epoxy.TypedEpoxyController

class GenreMoreController : TypedEpoxyController<List<SearchBook>>() {
    /**
     * The list that every rebuild passes to setData; setBooks and addBooks are the only methods
     * that change it.
     */
    private val totalBooks = arrayListOf<SearchBook>()
    var showLoadMore = false
    private var showLoadMoreEnded = false
    private var showLoadMoreFailed = false
    private var bookItemClickedListener: ((bookId: String?, chapterId: String?, top: String?, bottom: Int?) -> Unit)? = null
    var mFlItemClick: ((String, String) -> Unit)? = null

    fun showLoadMore() {
        this.showLoadMore = true
        setData(totalBooks)
    }

    fun showLoadMoreEnded() {
        this.showLoadMoreEnded = true
        setData(totalBooks)
    }

    fun showLoadMoreFailed() {
        this.showLoadMoreFailed = true
        setData(totalBooks)
    }

    fun hasBooks(): Boolean = totalBooks.isNotEmpty()

    /**
     * Keeps whatever footer flags are set, since it does not call resetLoadMoreState.
     */
    fun setBooks(books: List<SearchBook>) {
        totalBooks.clear()
        totalBooks.addAll(books)
        setData(totalBooks)
    }

    fun addBooks(books: List<SearchBook>) {
        totalBooks.addAll(books)
        resetLoadMoreState()
        setData(totalBooks)
    }

    /**
     * Clears the flags without rebuilding, so the footer stays on screen until something calls
     * setData, as addBooks does right after this.
     */
    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    override fun buildModels(data: List<SearchBook>) {
        data.forEachIndexed { _, book ->
            BookGenreListItemModel_()
                .id("bookGenreListItem ${book.id}")
                .book(book)
                .listener {
                    // Only the book id is passed, as a string, and the other three arguments are
                    // always null from here.
                    bookItemClickedListener?.invoke(it.id.toString(), null, null, null)
                }
                .flItemClick { tag, section ->
                    mFlItemClick?.invoke(tag, section)
                }
                .addTo(this)
        }
        // Footers go by priority: ended wins over failed, which wins over loading. For example,
        // showLoadMoreFailed after showLoadMoreEnded still shows the ended footer until the flags
        // are reset.
        if (showLoadMoreEnded) {
            LoadMoreEndedItemModel_().apply { setDefaultId() }.addTo(this)
        } else if (showLoadMoreFailed) {
            LoadMoreFailedItemModel_().apply { setDefaultId() }.addTo(this)
        } else if (showLoadMore) {
            LoadMoreViewItemModel_().apply { setDefaultId() }.addTo(this)
        }
    }

    fun setOnBookItemClickedListener(bookItemClickedListener: ((bookId: String?, chapterId: String?, top: String?, bottom: Int?) -> Unit)?) {
        this.bookItemClickedListener = bookItemClickedListener
    }

    companion object {
        const val TAG = "DiscountController"
    }
}

/*
 * Builds the search result list as Epoxy models from an accumulated book list: one row per book,
 * followed by at most one footer. setBooks replaces the list, addBooks appends a page and clears
 * the footer flags, and each show method sets a flag and rebuilds. When several flags are set, the
 * ended footer wins over failed, and failed wins over load more.
 */
package app.framework.common.ui.search.result

import app.framework.common.ui.home.epoxy_models.loadMoreEndedItem
import app.framework.common.ui.home.epoxy_models.loadMoreFailedItem
import app.framework.common.ui.home.epoxy_models.loadMoreViewItem

import com.airbnb.epoxy.TypedEpoxyController

import app.book.model.SearchBook

class SearchResultController : TypedEpoxyController<List<SearchBook>>() {

    /**
     * Forwards the tag and section from a click inside a result row.
     */
    var mFlItemClick: ((String, String) -> Unit)? = null
    /**
     * Receives the book id as a string and the clicked position.
     */
    var bookItemClickedListener: ((String, Int) -> Unit)? = null
    /**
     * Holds every page loaded so far and is the list passed to setData on each rebuild.
     */
    private val totalBooks: MutableList<SearchBook> = mutableListOf()
    private var showLoadMoreEnded = false
    private var showLoadMoreFailed = false
    var showLoadMore = false

    /**
     * Replaces the list but leaves the footer flags unchanged, so an earlier footer stays until a
     * reset.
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
     * Clears the failed flag but not the ended one, so if ended is set, the ended footer still
     * shows.
     */
    fun showLoadMore() {
        showLoadMore = true
        showLoadMoreFailed = false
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

    /**
     * resets all loadmore states
     */
    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    override fun buildModels(data: List<SearchBook>) {
        data.forEachIndexed { index, item ->
            searchResultItem {
                // Ids come from the book id, so a book repeated across pages would repeat an id.
                withId("searchResultItem ${item.id}")
                book(item)
                // The index runs over the whole accumulated list, not within one page.
                realPos(index)
                listener { searchBook, position ->
                    bookItemClickedListener?.invoke(searchBook.id.toString(), position)
                }
                itemClickListener { tag, section ->
                    mFlItemClick?.invoke(tag, section)
                }
            }
        }
        when {
            showLoadMoreEnded -> loadMoreEndedItem {
                id("loadMoreEndedItem")
            }
            showLoadMoreFailed -> loadMoreFailedItem {
                id("loadMoreFailedItem")
            }
            showLoadMore -> loadMoreViewItem {
                id("loadMoreViewItem")
            }
            else -> {}
        }
    }

    fun hasBooks(): Boolean {
        return !totalBooks.isNullOrEmpty()
    }

    companion object {
        const val TAG = "SearchResultController"
    }
}

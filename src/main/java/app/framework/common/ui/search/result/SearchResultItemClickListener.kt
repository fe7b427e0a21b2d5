/*
 * Handles a tap on a search result. It reads the item at that position from the fragment's
 * emptyAdapter and builds the detail pager model from that book's id and the hot books' covers and
 * ids. It stores the model in BookCache under the fragment's total count, then opens
 * BookDetailActivity with the same id, the "search" source and that count.
 */
package app.framework.common.ui.search.result

import android.view.View
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.bookdetail.BookCache

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

import app.model.BookDetailTopBook
import app.model.BookDetailViewPagerInfo

import app.book.model.SearchBook
import app.book.model.SearchHotBook

class SearchResultItemClickListener(
    private val fragment: SearchResultFragment,
    private val callback: SearchHotBook
) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.searchModel = BookDetailViewPagerInfo(
            (fragment.emptyAdapter.data[position] as SearchBook).id.toString(),
            topBooks = callback.books.map {
                // A hot book with no cover, or no vertical image, gets an empty cover string.
                BookDetailTopBook(it.cover?.vert ?: "", it.id)
            },
        )
        BookCache.putBook(
            fragment.totalCount.toString(),
            fragment.searchModel
        )
        BookDetailActivity.navigator.start(
            fragment.requireContext(),
            (fragment.emptyAdapter.data[position] as SearchBook).id.toString(),
            "search",
            fragment.totalCount,
        )
    }
}

/*
 * Returns the page's books, or an empty list when total is 0 or next is negative. A null next
 * counts as 0.
 */
package app.framework.common.ui.search.result

import app.book.model.SearchBook
import app.model.Pagination

object PaginationToBookList : (Pagination<SearchBook>) -> List<SearchBook> {
    override fun invoke(pagination: Pagination<SearchBook>): List<SearchBook> =
        if (pagination.total == 0) emptyList() else if ((pagination.next ?: 0) < 0) emptyList() else pagination.data
}

/*
 * Maps a page of further results to a Resource: a negative next page number gives Empty, and any
 * other page, including one with no next, is passed through unchanged.
 */
package app.framework.common.ui.genre.more

import app.book.model.SearchBook
import app.model.Pagination
import resource.Resource
import resource.ResourceState

object MoreResultPageMapper : (Pagination<SearchBook>) -> Resource<Pagination<SearchBook>> {
    override fun invoke(it: Pagination<SearchBook>): Resource<Pagination<SearchBook>> {
        val next = it.next
        return if (next != null) {
            if (next < 0) {
                Resource(ResourceState.Empty)
            } else {
                Resource(it)
            }
        } else {
            Resource(it)
        }
    }
}

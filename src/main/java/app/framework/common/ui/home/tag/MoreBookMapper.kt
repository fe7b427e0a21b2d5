/*
 * Wraps a fetched page as a Resource and turns a page with a negative next value into an Empty
 * state. A null next counts as 0 and passes through as data.
 */
package app.framework.common.ui.home.tag

import app.model.Pagination
import resource.Resource
import resource.ResourceState
import app.book.model.SearchBook

internal object MoreBookMapper : Function1<Pagination<SearchBook>, Resource<Pagination<SearchBook>>> {
    override fun invoke(result: Pagination<SearchBook>): Resource<Pagination<SearchBook>> {
        return if ((result.next ?: 0) < 0) {
            Resource(ResourceState.Empty)
        } else {
            Resource(result)
        }
    }
}

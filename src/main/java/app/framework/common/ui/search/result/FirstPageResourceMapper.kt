/*
 * Turns a first search page into a Resource. A total of 0 gives Empty, and a negative next such as
 * -1 gives Success without the page. Anything else, including a null next, wraps the page.
 */
package app.framework.common.ui.search.result

import app.book.model.SearchBook
import app.model.Pagination
import resource.Resource
import resource.ResourceState

object FirstPageResourceMapper : (Pagination<SearchBook>) -> Resource<Pagination<SearchBook>> {
    override fun invoke(pagination: Pagination<SearchBook>): Resource<Pagination<SearchBook>> =
        if (pagination.total == 0) Resource(ResourceState.Empty)
        else if ((pagination.next ?: 0) < 0) Resource(ResourceState.Success) else Resource(pagination)
}

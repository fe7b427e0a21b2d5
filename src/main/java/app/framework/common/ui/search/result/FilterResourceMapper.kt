/*
 * Wraps a search filter in a Resource as it is, for use as a map step.
 */
package app.framework.common.ui.search.result

import app.book.model.SearchFilter
import resource.Resource

object FilterResourceMapper : (SearchFilter) -> Resource<SearchFilter> {
    override fun invoke(filter: SearchFilter): Resource<SearchFilter> = Resource(filter)
}

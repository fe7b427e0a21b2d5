/*
 * Publishes a search results Resource, then stores its next page in page. A Resource without data,
 * or with a null next, resets page to 0.
 */
package app.framework.common.ui.search.result

import app.book.model.SearchBook
import app.model.Pagination
import resource.Resource

class SearchResultPageObserver(private val viewModel: SearchViewModel) :
    (Resource<Pagination<SearchBook>>) -> Unit {
    override fun invoke(resource: Resource<Pagination<SearchBook>>) {
        viewModel.searchResults.onNext(resource)
        viewModel.page = resource.data?.next ?: 0
    }
}

/*
 * Forwards a load-more result, then stores its next page in page. A result without data or without
 * next resets page to 0.
 */
package app.framework.common.ui.search.result

import app.book.model.SearchBook
import app.model.Pagination
import resource.Resource

class LoadMoreResultObserver(private val viewModel: SearchViewModel) :
    (Resource<Pagination<SearchBook>>) -> Unit {
    override fun invoke(resource: Resource<Pagination<SearchBook>>) {
        viewModel.loadMoreResults.onNext(resource)
        viewModel.page = resource.data?.next ?: 0
    }
}

/*
 * Publishes each further-results Resource on the view model's moreResultSubject, then sets
 * currentPage to its next page number, or to 0 when it has no page data.
 */
package app.framework.common.ui.genre.more

import app.book.model.SearchBook
import app.model.Pagination
import resource.Resource

class MoreResultSubscriber(private val model: GenreMoreViewModel) : (Resource<Pagination<SearchBook>>) -> Unit {
    override fun invoke(resource: Resource<Pagination<SearchBook>>) {
        model.moreResultSubject.onNext(resource)
        model.currentPage = resource.data?.next ?: 0
    }
}

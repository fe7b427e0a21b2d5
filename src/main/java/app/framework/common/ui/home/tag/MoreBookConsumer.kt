/*
 * Forwards each load-more result to the view model's moreResultSubject, then stores the page's
 * next value as offset, or 0 without data.
 */
package app.framework.common.ui.home.tag

import app.model.Pagination
import resource.Resource
import app.book.model.SearchBook

internal class MoreBookConsumer(
    private val model: TagSearchViewModel
) : Function1<Resource<Pagination<SearchBook>>, Unit> {
    override fun invoke(result: Resource<Pagination<SearchBook>>) {
        model.moreResultSubject.onNext(result)
        model.offset = result.data?.next ?: 0
    }
}

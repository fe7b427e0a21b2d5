/*
 * Pushes each filter Resource it receives into the view model's recommendations subject,
 * unchanged.
 */
package app.framework.common.ui.search.result

import app.book.model.SearchFilter
import resource.Resource

class FilterResultObserver(private val viewModel: SearchViewModel) :
    (Resource<SearchFilter>) -> Unit {
    override fun invoke(resource: Resource<SearchFilter>) {
        viewModel.recommendations.onNext(resource)
    }
}

/*
 * Forwards each recommendation Resource to the HomeViewModel's recommendSubject, reaching only
 * current subscribers.
 */
package app.framework.common.ui.home

import app.model.Book
import resource.Resource

internal class RecommendResultHandler(
    private val viewModel: HomeViewModel
) : (Resource<List<Book>>) -> Unit {
    override fun invoke(it: Resource<List<Book>>) {
        viewModel.recommendSubject.onNext(it)
    }
}

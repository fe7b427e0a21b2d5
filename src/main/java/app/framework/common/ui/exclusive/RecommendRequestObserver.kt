/*
 * Used as the subscribe consumer: each page result from the request is passed on to the
 * ViewModel's moreRecommendsSubject.
 */
package app.framework.common.ui.exclusive

import app.model.UpdateBookList
import resource.Resource

internal class RecommendRequestObserver(
    private val model: ExclusiveViewModel
) : (Resource<UpdateBookList>) -> Unit {

    override fun invoke(value: Resource<UpdateBookList>) {
        model.moreRecommendsSubject.onNext(value)
    }
}

/*
 * Forwards each Recommend it receives to the view model's loadingState subject.
 */
package app.framework.common.ui.search.result

import app.model.Recommend

class RecommendObserver(private val viewModel: SearchViewModel) : (Recommend) -> Unit {
    override fun invoke(recommend: Recommend) {
        viewModel.loadingState.onNext(recommend)
    }
}

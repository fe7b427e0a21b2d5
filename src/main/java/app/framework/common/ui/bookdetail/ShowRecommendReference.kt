/*
 * Stores the recommendation on the fragment and hands it to the controller to display.
 */
package app.framework.common.ui.bookdetail

import app.model.Recommend

class ShowRecommendReference(private val receiver: BookDetailFragment) : Function1<Recommend, Unit> {

    override fun invoke(p0: Recommend) {
        receiver.recommendData = p0
        receiver.controller.setRecommend(p0)
    }
}

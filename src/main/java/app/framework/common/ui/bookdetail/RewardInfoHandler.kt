/*
 * Passes the top-three reward data to the controller to show the book's top fans.
 */
package app.framework.common.ui.bookdetail

import app.model.RewardTopThree

class RewardInfoHandler(private val fragment: BookDetailFragment) : Function1<RewardTopThree, Unit> {

    override fun invoke(rewardInfo: RewardTopThree) {
        fragment.controller.setTopFans(rewardInfo)
    }
}

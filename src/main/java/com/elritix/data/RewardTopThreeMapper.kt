/*
 * Builds a RewardTopThree from the model: each list entry becomes a RewardTopThreeItem in the same
 * order, and the reward count and fuzzy reward count are copied as they are.
 */
package com.elritix.data

import app.model.RewardTopThree
import app.model.RewardTopThreeItem
import com.elritix.data.network.model.RewardTopThreeModel

internal object RewardTopThreeMapper : Function1<RewardTopThreeModel, RewardTopThree> {
    override fun invoke(it: RewardTopThreeModel): RewardTopThree {
        // The list is neither trimmed nor sorted here, so its length and order follow the model.
        return RewardTopThree(
            it.list.map { trModel ->
                RewardTopThreeItem(
                    trModel.num,
                    trModel.userId,
                    trModel.avatarUrl,
                    trModel.name
                )
            },
            it.rewardNum,
            it.fuzzyRewardNum
        )
    }
}

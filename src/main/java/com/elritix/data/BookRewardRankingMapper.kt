/*
 * Builds a FanRanksList by mapping each entry of the model's list with e_2.o0, the same call
 * BookRewardListMapper uses. rewardNum and fuzzyRewardNum are copied unchanged.
 */
package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.data.network.model.FanRanksListModel
import app.model.FanRanksList

internal object BookRewardRankingMapper :
    Function1<FanRanksListModel, FanRanksList> {

    override fun invoke(it: FanRanksListModel): FanRanksList {
        return FanRanksList(
            it.list.map { model -> e_2.o0(model) },
            it.rewardNum,
            it.fuzzyRewardNum
        )
    }
}

/*
 * Function object that copies seven fields from each RewardDetailModel into a RewardDetail,
 * keeping order; an empty list yields an empty list.
 */
package com.elritix.data

import app.model.RewardDetail
import com.elritix.data.network.model.RewardDetailModel

internal object RewardLogMapper : (List<RewardDetailModel>) -> List<RewardDetail> {
    override fun invoke(list: List<RewardDetailModel>): List<RewardDetail> {
        return list.map { RewardDetail(it.id, it.costTime, it.costCoin, it.costPremium, it.bookId, it.bookName, it.prizeDesc) }
    }
}

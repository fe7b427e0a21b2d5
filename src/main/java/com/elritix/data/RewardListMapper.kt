/*
 * Maps each RewardItemModel to a RewardItem in order.
 */
package com.elritix.data

import app.model.RewardItem
import com.elritix.data.network.model.RewardItemModel

object RewardListMapper : (List<RewardItemModel>) -> List<RewardItem> {
    override fun invoke(obj: List<RewardItemModel>): List<RewardItem> {
        return obj.map {
            // img is converted with toInt() before it is stored. The other fields are copied
            // positionally.
            RewardItem(it.prize_id, it.desc, it.value, it.coin_name, it.img.toInt())
        }
    }
}

package com.elritix.data

import app.model.RewardItem
import com.elritix.data.network.model.RewardItemModel

object RewardListMapper : (List<RewardItemModel>) -> List<RewardItem> {
    override fun invoke(obj: List<RewardItemModel>): List<RewardItem> {
        return obj.map {
            // img is converted with toInt(), and every other field is copied unchanged.
            RewardItem(it.prizeId, it.desc, it.value, it.coinName, it.img.toInt())
        }
    }
}

package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.data.network.model.UserVIPInfoDetailModel
import app.model.UserVipRecharge

/**
 * Maps each recharge entry one-to-one, keeping order; an empty rechargeList gives an empty list.
 */
internal object UserVipProductsMapper : (UserVIPInfoDetailModel) -> List<UserVipRecharge> {
    override fun invoke(it: UserVIPInfoDetailModel): List<UserVipRecharge> {
        return it.rechargeList.map { recharge ->
            e_2.S0(recharge)
        }
    }
}

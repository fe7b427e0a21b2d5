/*
 * Maps only the rechargeList, passing each entry through e_2.S0 in order; an empty list yields an
 * empty result.
 */
package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.data.network.model.UserVIPInfoDetailModel
import app.model.UserVIPRecharge

internal object UserVipProductsMapper : (UserVIPInfoDetailModel) -> List<UserVIPRecharge> {
    override fun invoke(it: UserVIPInfoDetailModel): List<UserVIPRecharge> {
        return it.rechargeList.map { recharge ->
            e_2.S0(recharge)
        }
    }
}

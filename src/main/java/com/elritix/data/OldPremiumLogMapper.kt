/*
 * Function object that converts each PremiumModel to a PremiumDetail through e_2.B0, keeping list
 * order.
 */
package com.elritix.data

import app.model.PremiumDetail
import com.bumptech.glide.e_2
import com.elritix.data.network.model.PremiumModel

internal object OldPremiumLogMapper : (List<PremiumModel>) -> List<PremiumDetail> {
    override fun invoke(list: List<PremiumModel>): List<PremiumDetail> {
        return list.map { e_2.B0(it) }
    }
}

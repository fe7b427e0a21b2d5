/*
 * Passes every element of unUseList, usedList and loseList through e_2.m0 and keeps the three
 * lists apart. The positional order must match the BenefitsCardList constructor.
 */
package com.elritix.data

import com.elritix.data.network.model.BenefitsCardListModel
import com.elritix.data.network.model.BenefitsCardModel
import app.model.BenefitsCard
import app.model.BenefitsCardList

object BenefitsCardListMapper : (BenefitsCardListModel<BenefitsCardModel>) -> BenefitsCardList<BenefitsCard> {
    override fun invoke(it: BenefitsCardListModel<BenefitsCardModel>) =
        BenefitsCardList(
            it.unUseList.map { model -> com.bumptech.glide.e_2.m0(model) },
            it.usedList.map { model -> com.bumptech.glide.e_2.m0(model) },
            it.loseList.map { model -> com.bumptech.glide.e_2.m0(model) }
        )

}

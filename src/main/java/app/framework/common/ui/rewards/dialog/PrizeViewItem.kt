/*
 * Binds one check-in prize to a prize card, loading its icon with Glide and showing its count as
 * "+ n". The prize must be set before binding, as the controller does.
 */
package app.framework.common.ui.rewards.dialog

import com.bumptech.glide.Glide

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.PrizeCardBinding
import app.model.PrizeItem

abstract class PrizeViewItem : ViewBindingEpoxyModelWithHolder<PrizeCardBinding>() {

    lateinit var prize: PrizeItem

    override fun PrizeCardBinding.bind() {
        Glide.with(ivPrizeIcon)
            .load(prize.icon)
            .into(ivPrizeIcon)
        tvPrizeNum.text = "+ ${prize.number}"
    }

}

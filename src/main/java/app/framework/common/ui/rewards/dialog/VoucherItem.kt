/*
 * Binds the voucher card at the head of the prize row: a fixed voucher icon and the amount as "+
 * n", so zero shows "+ 0".
 */
package app.framework.common.ui.rewards.dialog

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.ficcaopop.com.R
import app.ui.binding.PrizeCardBinding

abstract class VoucherItem : ViewBindingEpoxyModelWithHolder<PrizeCardBinding>() {

    /**
     * As an Epoxy attribute, amount takes part in the model's diffing.
     */
    @EpoxyAttribute
    var amount: Int = 0

    override fun PrizeCardBinding.bind() {
        ivPrizeIcon.setImageResource(R.drawable.ic_mine_vouchers)
        tvPrizeNum.text = "+ $amount"
    }


}

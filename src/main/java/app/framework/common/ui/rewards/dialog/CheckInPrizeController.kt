/*
 * Feeds the check-in prize row: a voucher card first, then one card per prize. setData stores both
 * values and requests a rebuild, so buildModels always sees the latest pair.
 */
package app.framework.common.ui.rewards.dialog

import com.airbnb.epoxy.EpoxyController
import app.model.PrizeItem

class CheckInPrizeController : EpoxyController() {

    private var premium = 0
    private var data: List<PrizeItem>? = null

    override fun buildModels() {
        // The voucher model is always added, even when premium is 0 or the prize list is null.
        // Prize ids follow position, for example "prize 0" and "prize 1".
        add(VoucherItem_().withVoucherId().amount(premium))
        // Each prize of the check-in follows the voucher.
        data?.forEachIndexed { index, item -> add(PrizeViewItem_().id("prize $index").apply { prize = item }) }
    }

    fun setData(premium: Int, data: List<PrizeItem>?) {
        this.premium = premium
        this.data = data
        requestModelBuild()
    }
}

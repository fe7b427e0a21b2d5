package app.framework.common.ui.rewards.dialog

import com.airbnb.epoxy.EpoxyController
import app.model.PrizeItem

class CheckInPrizeController : EpoxyController() {

    private var premium = 0
    private var data: List<PrizeItem>? = null

    override fun buildModels() {
        add(VoucherItem_().withVoucherId().amount(premium))
    }

    /**
     * Replaces both stored values and schedules a rebuild, so the most recent call wins.
     */
    fun setData(premium: Int, data: List<PrizeItem>?) {
        this.premium = premium
        this.data = data
        requestModelBuild()
    }
}

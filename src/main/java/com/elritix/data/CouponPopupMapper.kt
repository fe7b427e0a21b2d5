package com.elritix.data

import com.elritix.data.network.model.CouponPopupModel
import app.model.CouponPopup
import app.model.CouponPopupInfo

object CouponPopupMapper : (CouponPopupModel) -> CouponPopup {
    /**
     * code, desc and message are copied at the top level, and the nested data becomes a
     * CouponPopupInfo.
     */
    override fun invoke(it: CouponPopupModel): CouponPopup = CouponPopup(
        it.code, it.desc, it.message, it.data.run {
            CouponPopupInfo(
                this.title,
                this.desc,
                this.endTime,
                this.buttonText,
                this.action
            )
        }
    )
}

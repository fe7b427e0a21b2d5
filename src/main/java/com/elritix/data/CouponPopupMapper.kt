package com.elritix.data

import com.elritix.data.network.model.CouponPopupModel
import app.model.CouponPopup
import app.model.CouponPopupInfo

object CouponPopupMapper : (CouponPopupModel) -> CouponPopup {
    /**
     * type, title and desc are copied at the top level, and the nested info becomes a
     * CouponPopupInfo.
     */
    override fun invoke(it: CouponPopupModel): CouponPopup = CouponPopup(
        it.type, it.title, it.desc, it.info.run {
            CouponPopupInfo(
                this.name,
                this.desc,
                this.expireTime,
                this.icon,
                this.action
            )
        }
    )
}

/*
 * Ignores the coupon popup model and only asks the repository's data source to request a balance
 * refresh.
 */
package com.elritix.data

import com.elritix.data.network.model.CouponPopupModel

class CouponUseCallback(private val repository: BenefitsDataRepository) :
    (CouponPopupModel) -> Unit {
    override fun invoke(model: CouponPopupModel) {
        repository.dataSource.requestBalanceRefresh()
    }
}

/*
 * Performs the same mapping as GooglePlaySubscriptionMapper. It copies code, desc as message and
 * data, and attaches the constructor's purchase token. No product id is set.
 */
package com.elritix.data.network

import com.elritix.data.network.model.PaymentResultModel
import com.elritix.data.network.model.RechargeSuccessModel

internal class GooglePlaySubscriptionNewMapper(private val purchaseToken: String) :
    (RechargeSuccessModel) -> PaymentResultModel {
    override fun invoke(it: RechargeSuccessModel): PaymentResultModel {
        return PaymentResultModel(
            code = it.code,
            message = it.desc,
            data = it.data,
            purchaseToken = purchaseToken
        )
    }
}

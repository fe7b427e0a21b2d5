/*
 * Function object that hands the whole PaymentResult conversion to e_2.A0, like
 * SubscriptionNewPaymentResultMapper.
 */
package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.data.network.model.PaymentResultModel
import app.model.PaymentResult

internal object SubscriptionPaymentResultMapper : (PaymentResultModel) -> PaymentResult {

    override fun invoke(value: PaymentResultModel): PaymentResult {
        return e_2.A0(value)
    }
}

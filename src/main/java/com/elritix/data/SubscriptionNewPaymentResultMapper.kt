/*
 * Wraps e_2.A0 as a function object; createOrder's pipeline maps its results with the same call.
 */
package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.data.network.model.PaymentResultModel
import app.model.PaymentResult

internal object SubscriptionNewPaymentResultMapper : (PaymentResultModel) -> PaymentResult {

    override fun invoke(value: PaymentResultModel): PaymentResult {
        return e_2.A0(value)
    }
}

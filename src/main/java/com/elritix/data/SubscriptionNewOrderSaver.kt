/*
 * Success callback that ignores the payment result and only records the saved SKU under channel
 * "googleplay".
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentResultModel

internal class SubscriptionNewOrderSaver(
    private val repository: PurchaseDataRepository,
    private val sku: String
) : (PaymentResultModel) -> Unit {

    override fun invoke(model: PaymentResultModel) {
        repository.coreStore.localProvider.updateSkuInfo(sku, "googleplay")
    }
}

/*
 * Success callback that ignores the payment result and only records the SKU with channel
 * "googleplay" through the local provider.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentResultModel

internal class SubscriptionOrderSaver(
    private val repository: PurchaseDataRepository,
    private val sku: String
) : (PaymentResultModel) -> Unit {

    override fun invoke(model: PaymentResultModel) {
        repository.coreStore.localProvider.updateSkuInfo(sku, "googleplay")
    }
}

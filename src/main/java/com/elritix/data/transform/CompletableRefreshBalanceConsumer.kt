/*
 * Passes a fetched balance's fields to the local provider's updateUserLevel.
 */
package com.elritix.data.transform

import com.elritix.data.CoreStore
import com.elritix.data.network.model.BalanceModel

class CompletableRefreshBalanceConsumer(
    private val coreStore: CoreStore,
) : (BalanceModel) -> Unit {
    override fun invoke(model: BalanceModel) {
        // Fields go in the order coin, premium, dedicatedPremium.
        coreStore.localProvider.updateUserLevel(model.coin, model.premium, model.dedicatedPremium)
    }
}

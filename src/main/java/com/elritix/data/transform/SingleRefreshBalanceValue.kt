/*
 * Returns the stored value in place of the balance, so SingleRefreshBalanceMapper re-emits its
 * input.
 */
package com.elritix.data.transform

import com.elritix.data.network.model.BalanceModel

class SingleRefreshBalanceValue(private val value: Any) : (BalanceModel) -> Any {
    override fun invoke(it: BalanceModel): Any {
        return value
    }
}

/*
 * True only when coreStore's user id is positive, the same test BalanceRefreshCondition makes.
 */
package com.elritix.data

internal class PointsRefreshCondition(private val coreStore: CoreStore) : () -> Boolean {
    override fun invoke(): Boolean {
        return coreStore.userId > 0
    }
}

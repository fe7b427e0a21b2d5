/*
 * Reports true only while coreStore holds a positive user id; zero or negative ids give false.
 */
package com.elritix.data

internal class BalanceRefreshCondition(private val coreStore: CoreStore) : () -> Boolean {
    override fun invoke(): Boolean {
        return coreStore.userId > 0
    }
}

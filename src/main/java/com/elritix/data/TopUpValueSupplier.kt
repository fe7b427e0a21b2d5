/*
 * Supplies what cache.h returns for the key mine_top_up_value_<userId>_<source>, passing 0 as its
 * second argument. The key is rebuilt on each call from the current userId.
 */
package com.elritix.data

internal class TopUpValueSupplier(
    private val repository: PurchaseDataRepository,
    private val source: String
) : () -> Int? {

    override fun invoke(): Int? {
        val coreStore = repository.coreStore
        val cache = coreStore.cache
        val userId = coreStore.userId
        return cache.h("mine_top_up_value_${userId}_$source", 0)
    }
}

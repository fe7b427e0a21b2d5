/*
 * Writes a freshly fetched ActQuickMapModel into the cache for the current user. It stores the
 * save time and the Moshi JSON under the keys that ActQuickMapSupplier reads back, then passes
 * "act_quick" to RxStore.invalidate.
 */
package com.elritix.data

import com.elritix.common.transform.RxStore
import com.elritix.data.network.model.ActQuickMapModel
import com.elritix.data.network.model.ActQuickMapModelJsonAdapter
import com.elritix.data.cache.CacheClient

class ActQuickMapSaver(private val repository: BenefitsDataRepository) :
    (ActQuickMapModel) -> Unit {
    override fun invoke(res: ActQuickMapModel) {
        repository.run {
            val currentTime = System.currentTimeMillis()
            val userId = dataSource.getUserId()
            val dataCache = dataSource.cache
            val publish = dataCache.g()
            val stringData =
                ActQuickMapModelJsonAdapter((dataCache.a as CacheClient).moshi())
                    .toJson(res)
            // The time key holds the save time, so the next refresh is due cacheTimeout after a
            // fetch succeeds. The data string is built from the same g() prefix and user id, so
            // the two keys stay paired.
            dataCache.p("$publish:act_quick_time${userId}", currentTime)
            dataCache.q("$publish:act_quick${userId}", stringData)
            RxStore.invalidate("act_quick")
        }
    }
}

/*
 * Serializes a VipPreemptInfoModel to JSON with its generated Moshi adapter and passes the result
 * to q on the repository's data source cache.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.VipPreemptInfoModel
import com.elritix.data.network.model.VipPreemptInfoModelJsonAdapter

/**
 * write response to cache
 */
private class VipPreemptInfoCacheWriter(
        private val repository: VipDataRepository,
        private val bookId: Int
) : (VipPreemptInfoModel) -> Unit {

    override fun invoke(model: VipPreemptInfoModel) {
        val cacheSource = repository.dataSource.cache

        // The key embeds bookId, so each book gets a separate entry.
        cacheSource.q("vip_preempt_info_$bookId", VipPreemptInfoModelJsonAdapter((cacheSource.a as CacheClient).serializer).toJson(model))
    }
}

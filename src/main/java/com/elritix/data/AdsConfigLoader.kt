/*
 * Builds an AdsConfig from the JSON and timestamp cached under 'config.ads', and returns at once
 * even when that copy is stale or empty. A stale copy also starts a network fetch in the
 * background. When the fetch succeeds, its result is stored back and the RxStore entry for key is
 * invalidated.
 */
package com.elritix.data

import app.model.AdsConfig
import com.elritix.common.transform.RxStore
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.AdsConfigModel
import com.elritix.data.network.model.AdsConfigModelJsonAdapter

internal class AdsConfigLoader(
    private val repository: SystemDataRepository,
    private val key: String
) : () -> AdsConfig {
    override fun invoke(): AdsConfig {
        val a1 = repository.sessionStore.cache
        val json = a1.j("config.ads", "")
        // A blank entry yields timestamp 0. Against any current epoch time, that fails the
        // freshness check below, so a refresh starts.
        val pair = if (json.isBlank()) {
            Pair(0L, AdsConfigModel())
        } else {
            val timestamp = a1.i("config.ads:time")
            // The adapter is built from the Moshi instance of the cache's a field cast to
            // CacheClient; the same steps are repeated inside the success callback.
            val adapter = AdsConfigModelJsonAdapter((a1.a as CacheClient).moshi())
            Pair(timestamp, adapter.fromJson(json) ?: AdsConfigModel())
        }

        val timestamp = pair.first
        val config = pair.second
        // Refresh the cached config in the background when it is stale or empty.
        if (timestamp + repository.cacheTtl < System.currentTimeMillis() || config.updateTime == 0L) {
            val a1Store = repository.sessionStore
            // The empty error handler drops failures, which leaves the cached JSON and time
            // unchanged.
            a1Store.remoteProvider.api.getAdsConfig().doOnSuccess { networkModel: AdsConfigModel ->
                val cacheStore = repository.sessionStore.cache
                val adapter = AdsConfigModelJsonAdapter((cacheStore.a as CacheClient).moshi())
                val json = adapter.toJson(networkModel)
                cacheStore.q("config.ads", json)
                cacheStore.p("config.ads:time", System.currentTimeMillis())
                RxStore.invalidate(key)
            }.subscribe({ }, { })
        }

        return AdsConfig(
            config.updateTime,
            config.ads.map {
                // A display value of 1 becomes true and any other value becomes false; adId is
                // trimmed of surrounding whitespace.
                app.model.AdConfigItem(it.id, it.display == 1, it.refreshTime, it.adId.trim(), it.type)
            })
    }
}

/*
 * Reads the cached quick-entry map for the current user and returns only the entries whose time
 * window contains now. When nothing is cached, or the copy is older than the repository's
 * cacheTimeout, it starts a background fetch, and ActQuickMapSaver writes the result to the cache.
 * This call still returns the old or empty copy, so fetched data can only appear on a later call.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.ActQuickMapModel
import com.elritix.data.network.model.ActQuickMapModelJsonAdapter
import app.model.ActQuick
import app.model.ActQuickMap

class ActQuickMapSupplier(private val repository: BenefitsDataRepository) : () -> ActQuickMap {
    override fun invoke(): ActQuickMap {
        val (cacheTime, originInfo) = repository.run {
            val dataCache = dataSource.cache
            val userId = dataSource.getUserId()
            dataCache.g().let { publishId ->
                dataCache.j("$publishId:act_quick${userId}", "").let {
                    // A blank or missing string gives time 0, so the age check below always starts
                    // a fetch.
                    if (it.isBlank()) {
                        0L to ActQuickMapModel()
                    } else {
                        val time: Long = dataCache.i("$publishId:act_quick_time${userId}")
                        val model =
                            ActQuickMapModelJsonAdapter((dataCache.a as CacheClient).moshi())
                                .fromJson(it)
                        (time to model)
                    }
                }
            }
        }
        // Moshi's fromJson can return null, for example for a JSON null, so an empty model takes
        // its place.
        val info = originInfo ?: ActQuickMapModel()
        // Refresh the cached copy in the background once it is older than cacheTimeout
        if (cacheTime + repository.cacheTimeout < System.currentTimeMillis()) {
            // The empty error handler drops fetch failures, so the stale copy keeps being served
            // until a fetch succeeds.
            repository.dataSource.remoteProvider.api.getQuickEntries()
                .doOnSuccess(ActQuickMapSaver(repository))
                .subscribe({ }, { })
        }
        val model = info.copy(collection = (info.collection.filter {
            // Entry times are seconds and the clock is milliseconds. With startTime 100 and
            // endTime 200, an entry shows only while now is strictly between 100,000 and 200,000
            // ms.
            it.value.startTime * 1000L < System.currentTimeMillis() && it.value.endTime * 1000L > System.currentTimeMillis()
        }).toMutableMap())
        // The map keys are kept, and each value is copied field by field into an ActQuick.
        return ActQuickMap(model.collection.mapValues {
            ActQuick(
                it.value.id,
                it.value.title,
                it.value.desc,
                it.value.image,
                it.value.action,
                it.value.startTime,
                it.value.endTime
            )
        })
    }
}

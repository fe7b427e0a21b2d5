/*
 * Handles a successful navigation response. It serializes the list to JSON and hands the current
 * time and the JSON to the cache. It then emits the list and completes.
 */
package com.elritix.data

import com.squareup.moshi.Types
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.StoreNavigationModel
import io.reactivex.FlowableEmitter as NewGenreEmitter

internal class StoreNavigationSuccess(
    private val repository: StoreDataRepository,
    private val section: Int,
    private val emitter: NewGenreEmitter<List<StoreNavigationModel>>
) : (List<StoreNavigationModel>) -> Unit {

    override fun invoke(response: List<StoreNavigationModel>) {
        val cache = repository.sources.cache
        val time = System.currentTimeMillis()
        val userId = repository.sources.getUserId().toString()
        val json = (cache.a as CacheClient).moshi()
            .adapter<List<StoreNavigationModel>>(
                Types.newParameterizedType(List::class.java, StoreNavigationModel::class.java)
            )
            .toJson(response)
        // These keys carry no cache.g() prefix, only section and user: section 1 and user 7 give
        // "store_navigation_time1_7" and "store_navigation1_7".
        cache.p("store_navigation_time$section" + "_$userId", time)
        cache.q("store_navigation$section" + "_$userId", json)
        emitter.onNext(response)
        emitter.onComplete()
    }
}

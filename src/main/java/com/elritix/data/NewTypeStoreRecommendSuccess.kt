/*
 * Handles a successful new-type store recommendation response. It serializes the list to JSON and
 * passes the current time and the JSON to the cache under keys scoped by section and user. It then
 * emits the same list and completes.
 */
package com.elritix.data

import com.squareup.moshi.Types
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.StoreRecommendModel
import io.reactivex.FlowableEmitter as NewGenreEmitter

internal class NewTypeStoreRecommendSuccess(
    private val repository: StoreDataRepository,
    private val section: Int,
    private val emitter: NewGenreEmitter<List<StoreRecommendModel>>
) : (List<StoreRecommendModel>) -> Unit {

    override fun invoke(response: List<StoreRecommendModel>) {
        val cache = repository.sources.cache
        val time = System.currentTimeMillis()

        val userId = repository.sources.getUserId().toString()
        val timeNewGenre = cache.g()
        val json = (cache.a as CacheClient).moshi()
            .adapter<List<StoreRecommendModel>>(
                Types.newParameterizedType(List::class.java, StoreRecommendModel::class.java)
            )
            .toJson(response)
        // With cache.g() giving "x", section 2 and user 5, the keys are
        // "x:store_recommend_new_type_time2_5" and "x:store_recommend_new_type2_5"; no channel id
        // is part of them.
        cache.p("${timeNewGenre}:store_recommend_new_type_time$section" + "_$userId", time)
        cache.q("${timeNewGenre}:store_recommend_new_type$section" + "_$userId", json)
        emitter.onNext(response)
        emitter.onComplete()
    }
}

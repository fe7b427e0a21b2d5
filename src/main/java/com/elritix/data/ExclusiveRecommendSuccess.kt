/*
 * Handles a successful exclusive-recommendation response. It serializes the recommends list to
 * JSON with the cache client's Moshi and passes the current time and that JSON to the cache. Both
 * keys are scoped by the cache.g() value, section, channel and user. It then emits the same list
 * and completes the stream.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.SubRecommendModel
import com.squareup.moshi.Types
import io.reactivex.FlowableEmitter as NewGenreEmitter

internal class ExclusiveRecommendSuccess(
    private val repository: StoreDataRepository,
    private val section: Int,
    private val channelId: String,
    private val emitter: NewGenreEmitter<List<StoreRecommendModel>>
) : (SubRecommendModel) -> Unit {

    override fun invoke(model: SubRecommendModel) {
        val cache = repository.sources.cache
        val time = System.currentTimeMillis()
        val response = model.recommends

        val userId = repository.sources.getUserId().toString()
        val timeNewGenre = cache.g()
        // Requires cache.a to be a CacheClient; otherwise the cast throws before anything reaches
        // the cache or the emitter.
        val json = (cache.a as CacheClient).moshi()
            .adapter<List<StoreRecommendModel>>(
                Types.newParameterizedType(List::class.java, StoreRecommendModel::class.java)
            )
            .toJson(response)
        // With cache.g() giving "x", section 3, channel "c" and user 7, the keys are
        // "x:exclusive_recommend_time3_c_7" and "x:exclusive_recommend_3_c_7".
        cache.p("${timeNewGenre}:exclusive_recommend_time$section" + "_$channelId" + "_$userId", time)
        cache.q("${timeNewGenre}:exclusive_recommend_$section" + "_$channelId" + "_$userId", json)
        // Both cache calls run before onNext, so they are already done when the subscriber
        // receives the list.
        emitter.onNext(model.recommends)
        emitter.onComplete()
    }
}

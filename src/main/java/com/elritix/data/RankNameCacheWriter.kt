/*
 * Handles a successful rank-name response. It serializes the list, passes the JSON to q under
 * prefix:rank_name:sect and the current time to p under that key plus :time, then emits the list
 * once and completes the emitter. Both cache calls run before emission.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.squareup.moshi.Types
import com.elritix.data.network.model.RankNameModel
import io.reactivex.FlowableEmitter as NewGenreEmitter

internal class RankNameCacheWriter(
    private val repository: RankDataRepository,
    private val sect: Int,
    private val emitter: NewGenreEmitter<List<RankNameModel>>,
) : (List<RankNameModel>) -> Unit {
    override fun invoke(rankName: List<RankNameModel>) {
        with(repository.sources.cache) {
            val prefix = g()
            val key = "$prefix:rank_name:$sect"
            // Types.newParameterizedType is needed because the List element type is erased at
            // runtime, and Moshi needs it to build the adapter.
            q(key, (a as CacheClient).serializer.adapter<List<RankNameModel>>(Types.newParameterizedType(List::class.java, RankNameModel::class.java)).toJson(rankName))
            p("$prefix:$key:time", System.currentTimeMillis())
        }
        emitter.onNext(rankName)
        emitter.onComplete()
    }
}

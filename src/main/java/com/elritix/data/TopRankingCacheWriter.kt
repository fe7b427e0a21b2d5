/*
 * Stores and emits a successful top-ranking response. The list is serialized by a Moshi adapter
 * built for List<TopRankingModel> and handed to q under prefix:top-ranking-list:sect. The current
 * time goes to p under that key plus :time. Only after both calls does the writer emit the list
 * and complete the emitter.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.squareup.moshi.Types
import com.elritix.data.network.model.TopRankingModel
import io.reactivex.FlowableEmitter as NewGenreEmitter

internal class TopRankingCacheWriter(
    private val repository: RankDataRepository,
    private val sect: Int,
    private val emitter: NewGenreEmitter<List<TopRankingModel>>,
) : (List<TopRankingModel>) -> Unit {
    override fun invoke(remote: List<TopRankingModel>) {
        with(repository.sources.cache) {
            val prefix = g()
            val topRankingListJson =
                (a as CacheClient).serializer.adapter<List<TopRankingModel>>(Types.newParameterizedType(List::class.java, TopRankingModel::class.java)).toJson(remote)
            // Unlike the rank_tab and rank_name writers, the time key here does not repeat the
            // prefix: prefix P and sect 3 give P:top-ranking-list:3:time.
            q("$prefix:top-ranking-list:$sect", topRankingListJson)
            p(
                "$prefix:top-ranking-list:$sect:time",
                System.currentTimeMillis()
            )
        }
        emitter.onNext(remote)
        emitter.onComplete()
    }
}

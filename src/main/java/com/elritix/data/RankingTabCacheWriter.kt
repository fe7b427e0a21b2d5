/*
 * Completes a successful ranking-tab fetch. The remote model is serialized with
 * RankingTabListModelJsonAdapter and stored under prefix:rank_tab2:sect, with its time under that
 * key plus :time. The model is then emitted once before the emitter completes. The rank_tab2
 * segment keeps these entries apart from the rank_tab keys read by RankDataRepository.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.RankingTabListModel
import com.elritix.data.network.model.RankingTabListModelJsonAdapter
import io.reactivex.FlowableEmitter as NewGenreEmitter

internal class RankingTabCacheWriter(
    private val repository: RankDataRepository,
    private val sect: Int,
    private val emitter: NewGenreEmitter<RankingTabListModel>,
) : (RankingTabListModel) -> Unit {
    override fun invoke(remote: RankingTabListModel) {
        with(repository.sources.cache) {
            val prefix = g()
            val key = "$prefix:rank_tab2:$sect"
            q(key, RankingTabListModelJsonAdapter((a as CacheClient).serializer).toJson(remote))
            p("$prefix:$key:time", System.currentTimeMillis())
        }
        emitter.onNext(remote)
        emitter.onComplete()
    }
}

package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.RankingTabListModel
import com.elritix.data.network.model.RankingTabListModelJsonAdapter
import model.RankingBookList
import model.RankingTabList
import id.RxSchedulers
import io.reactivex.BackpressureStrategy
import repository.RewardRepository
import reactive.DataStream
import reactive.NewGenreEmitter
import reactive.Single
import java.io.IOException
import java.util.concurrent.TimeUnit

internal class RankDataRepository(val sources: DataSources) :
    RewardRepository {

    /**
     * Cached tabs count as fresh for 6 hours, which is 21,600,000 ms after the stored write time.
     */
    private val cacheDurationMillis = TimeUnit.HOURS.toMillis(6)

    override fun listRankingTabWithCache(typeId: Int?): DataStream<RankingTabList> {
        // BUFFER because up to two items can arrive, the cached tabs and then the network result,
        // and neither should be dropped.
        val list = DataStream.create<RankingTabListModel>(
            { emitter -> loadRankingTabWithCache(typeId, emitter) },
            BackpressureStrategy.BUFFER
        )
                .subscribeOn(RxSchedulers.background)
        return list.map(RankingTabListMapper)
    }

    // Emits the cached tabs first, then refreshes them from the network unless the cache is still valid.
    @Throws(IOException::class)
    private fun loadRankingTabWithCache(typeId: Int?, emitter: NewGenreEmitter<RankingTabListModel>) {
        // A null typeId falls back to the value from the cache client, and that one section keys
        // both the cache entry and the request.
        val sect = typeId ?: sources.cache.l()
        val (timestamp, ranktablist) = sources.cache.run {
            val prefix = g()
            // This key format must match the write in doOnSuccess, or cached tabs are never found.
            val key = "$prefix:rank_tab:$sect"
            val cache = j(key, "")
            // A blank entry yields timestamp 0 and an empty list, so the freshness check below
            // fails and the network is always asked.
            if (cache.isBlank()) {
                0L to RankingTabListModel()
            } else {
                // The key already holds the prefix, so the prefix appears twice: prefix P and
                // section 3 give "P:P:rank_tab:3:time".
                val timestamp = i("$prefix:$key:time")
                // A null parse result becomes an empty model, which then behaves like a cache
                // miss.
                timestamp to (RankingTabListModelJsonAdapter((a as CacheClient).serializer).fromJson(cache)
                        ?: RankingTabListModel())
            }
        }

        if (ranktablist.list.isNotEmpty()) {
            emitter.onNext(ranktablist)
        }

        // The network is skipped only when the cache is both fresh and non-empty. Data saved at
        // time T stays valid until T + 21,600,000.
        if (kotlin.jvm.internal.q_2.e(timestamp) &&
            timestamp + cacheDurationMillis >= System.currentTimeMillis() &&
            ranktablist.list.isNotEmpty()
        ) {
            emitter.onComplete()
            return
        }

        // The subscription is not kept; results reach the caller only through the emitter.
        io.reactivex.internal.operators.completable.f_2(
            sources.remoteProvider.api
                    .getRankingTabList(sect)
                    .compose(ExceptionTransform.singleResolver())
                    .doOnSuccess { remote ->
                        sources.cache.run {
                            val prefix = g()
                            val key = "$prefix:rank_tab:$sect"
                            // The payload and then its time are stored before emitting, so a read
                            // after onNext sees the new cache.
                            q(key, RankingTabListModelJsonAdapter((a as CacheClient).serializer).toJson(remote))
                            p("$prefix:$key:time", System.currentTimeMillis())
                        }
                        emitter.onNext(remote)
                        emitter.onComplete()
                    }
                    .doOnError { t ->
                        if (ranktablist.list.isNotEmpty()) {
                            emitter.onComplete()
                        } else {
                            emitter.onError(t)
                        }
                    }
                    .ignoreElement()
        ).subscribe()
    }

    override fun listRankingBook(
        type: Int?,
        rankId: String,
        sect: Int?,
        page: Int,
        perPage: Int
    ): Single<RankingBookList> {
        // A null sect uses the same cache-client fallback as the tab list.
        val actualSect = sect ?: sources.cache.l()
        return sources.remoteProvider.api
                .getRankingBookList(type, rankId, actualSect, page, perPage)
                .compose(ExceptionTransform.singleResolver())
                .map(RankingBookListMapper)
    }

}

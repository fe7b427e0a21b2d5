/*
 * Serves ranking data for RewardRepository. Tab lists come from a cache-then-network Flowable, and
 * book pages come straight from the remote API. getRewardRecords wraps loadRankingTabWithCache in
 * a buffered Flowable that subscribes on the io scheduler, then maps each emitted model through
 * RankingTabListMapper. listRankingBook fills a missing section from the cache and maps the
 * response with RankingBookListMapper. Both paths use the shared sources holder and send remote
 * errors through ExceptionTransform.SingleErrorResolver.
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.RankingTabListModel
import com.elritix.data.network.model.RankingTabListModelJsonAdapter
import app.model.RankingBookList
import app.model.RankingTabList
import io.reactivex.schedulers.Schedulers
import io.reactivex.BackpressureStrategy
import repository.RewardRepository
import io.reactivex.Flowable as DataStream
import io.reactivex.FlowableEmitter as NewGenreEmitter
import io.reactivex.Single
import java.io.IOException
import java.util.concurrent.TimeUnit

internal class RankDataRepository(val sources: CoreStore) :
    RewardRepository {

    /**
     * Cached tabs younger than six hours (21,600,000 ms) are served without a network call.
     */
    private val cacheDurationMillis = TimeUnit.HOURS.toMillis(6)

    override fun getRewardRecords(typeId: Int?): DataStream<RankingTabList> {
        // BUFFER keeps every emitted item, so both the cached list and the remote list can reach a
        // slow subscriber.
        val list = DataStream.create<RankingTabListModel>(
            { emitter -> loadRankingTabWithCache(typeId, emitter) },
            BackpressureStrategy.BUFFER
        )
                .subscribeOn(Schedulers.io())
        return list.map(RankingTabListMapper)
    }

    // Emits the cached tabs first, then refreshes them from the network unless the cache is still valid.
    @Throws(IOException::class)
    private fun loadRankingTabWithCache(typeId: Int?, emitter: NewGenreEmitter<RankingTabListModel>) {
        // A null typeId falls back to the value l() returns on the cache, and the same sect is
        // used for both the cache key and the API call.
        val sect = typeId ?: sources.cache.l()
        val (timestamp, ranktablist) = sources.cache.run {
            val prefix = g()
            // For prefix P and sect 3 this gives P:rank_tab:3. Its timestamp is read from
            // P:P:rank_tab:3:time, because the key already carries the prefix.
            val key = "$prefix:rank_tab:$sect"
            val cache = j(key, "")
            // A blank cached string yields timestamp 0 and an empty model, which forces the
            // network path below. JSON that parses to null also becomes an empty model.
            if (cache.isBlank()) {
                0L to RankingTabListModel()
            } else {
                val timestamp = i("$prefix:$key:time")
                timestamp to (RankingTabListModelJsonAdapter((a as CacheClient).serializer).fromJson(cache)
                        ?: RankingTabListModel())
            }
        }

        if (ranktablist.list.isNotEmpty()) {
            emitter.onNext(ranktablist)
        }

        // All three conditions must hold to skip the refresh. For example, with data stored at T,
        // a read at T + 5 h passes, while a read at T + 7 h fails and the remote call runs even
        // though the cached data was already emitted.
        if (timestamp > 0L &&
            timestamp + cacheDurationMillis >= System.currentTimeMillis() &&
            ranktablist.list.isNotEmpty()
        ) {
            emitter.onComplete()
            return
        }

        (
            sources.remoteProvider.api
                    .getRankingTabs(sect)
                    .compose(ExceptionTransform.SingleErrorResolver())
                    .doOnSuccess { remote ->
                        sources.cache.run {
                            val prefix = g()
                            val key = "$prefix:rank_tab:$sect"
                            q(key, RankingTabListModelJsonAdapter((a as CacheClient).serializer).toJson(remote))
                            p("$prefix:$key:time", System.currentTimeMillis())
                        }
                        // The remote result is stored before it is emitted, so a later
                        // subscription within six hours finds it fresh.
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
        ).onErrorComplete().subscribe()
    }

    override fun listRankingBook(
        type: Int?,
        rankId: String,
        sect: Int?,
        page: Int,
        perPage: Int
    ): Single<RankingBookList> {
        // A null sect falls back as in loadRankingTabWithCache. The API takes perPage before page,
        // which is the reverse of this method's parameter order.
        val actualSect = sect ?: sources.cache.l()
        return sources.remoteProvider.api
                .getRankingBooks(type, rankId, actualSect, perPage, page)
                .compose(ExceptionTransform.SingleErrorResolver())
                .map(RankingBookListMapper)
    }

}

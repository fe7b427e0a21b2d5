/*
 * Handles a successful banner response. It passes the current time, then the banner list as JSON,
 * to the cache under keys scoped by section, user and channel. It then emits the list and
 * completes.
 */
package com.elritix.data

import com.squareup.moshi.Types
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.BannerModel
import io.reactivex.FlowableEmitter as NewGenreEmitter

internal class StoreBannerSuccess(
    private val repository: StoreDataRepository,
    private val section: Int,
    private val channelId: Int,
    private val emitter: NewGenreEmitter<List<BannerModel>>
) : (List<BannerModel>) -> Unit {

    override fun invoke(response: List<BannerModel>) {
        val cache = repository.sources.cache
        val time = System.currentTimeMillis()

        val userId = repository.sources.getUserId().toString()
        val timeNewGenre = cache.g()
        // The time is handed to the cache before serialization, and the user id precedes the
        // channel id; for example, section 1, user 7, channel 4 and a cache.g() value of "x" give
        // "x:store_banner_time1_7_4".
        cache.p("${timeNewGenre}:store_banner_time$section" + "_$userId" + "_$channelId", time)
        val json = (cache.a as CacheClient).moshi()
            .adapter<List<BannerModel>>(
                Types.newParameterizedType(List::class.java, BannerModel::class.java)
            )
            .toJson(response)
        cache.q("${timeNewGenre}:store_banner$section" + "_$userId" + "_$channelId", json)
        emitter.onNext(response)
        emitter.onComplete()
    }
}

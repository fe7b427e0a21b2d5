/*
 * Feeds a Flowable of store recommendations for one channel by first emitting a locally stored
 * list and then, when that list is missing, empty or past its window, requesting fresh data from
 * the remote channel index. Storage keys combine the prefix from g(), the category or fallback id,
 * the channel id and the user id, so each combination keeps its own list and timestamp. Remote
 * results and failures go to ExclusiveRecommendSuccess and ExclusiveRecommendError, which receive
 * the same emitter.
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.squareup.moshi.Types
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.StoreRecommendModel
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import java.io.IOException

class ExclusiveRecommendOnSubscribe(
        val categoryId: Int?,
        val repository: StoreDataRepository,
        val channelId: String,
        val refresh: Boolean
) : FlowableOnSubscribe<List<StoreRecommendModel>> {

    @Throws(IOException::class)
    override fun subscribe(emitter: FlowableEmitter<List<StoreRecommendModel>>) {
        // When categoryId is null the id comes from l(); the resulting value is part of both keys
        // below.
        val genderId = categoryId ?: repository.sources.cache.l()

        val userId = repository.sources.getUserId()
        val cacheSource = repository.sources.cache
        val keyPrefix = cacheSource.g()

        val (cacheTime, cache) = cacheSource.j(
                "${keyPrefix}:exclusive_recommend_$genderId" +
                "_$channelId" +
                "_${userId}",
                ""
        ).let {
            // A blank string yields the pair (0L, null), which always forces the remote request
            // further down.
            if (it.isNotBlank()) {
                val time = cacheSource.i(
                        "${keyPrefix}:exclusive_recommend_time" +
                        "${genderId}" +
                        "_$channelId" +
                        "_${userId}"
                )
                // The string is parsed with a Moshi adapter for List<StoreRecommendModel> and
                // paired with the timestamp returned by i.
                val model = (cacheSource.a as CacheClient).serializer.adapter<List<StoreRecommendModel>>(
                        Types.newParameterizedType(List::class.java, StoreRecommendModel::class.java)).fromJson(it)
                time to model
            } else 0L to null
        }

        // On refresh the stored list is withheld, so the subscriber sees only what the remote
        // handlers emit.
        if (cache != null && cache.isNotEmpty() && !refresh) {
            emitter.onNext(cache)
        }

        val duration = if (refresh) {
            repository.refreshDelay
        } else {
            repository.cacheDuration
        }

        // Example: with cacheTime 1000 and duration 500, a clock of 1600 exceeds 1500 and triggers
        // the request, while at 1400 a non-empty stored list counts as current.
        if (cacheTime <= 0L || cacheTime + duration < System.currentTimeMillis() || cache == null || cache.isEmpty()) {
            // Errors reach ExclusiveRecommendError first and are then swallowed by
            // onErrorComplete, so this inner subscription reports nothing itself.
            repository.sources.remoteProvider.api
                    .getChannelIndex(
                            channelId,
                            categoryId ?: repository.sources.cache.l()
                    )
                    .compose(ExceptionTransform.SingleErrorResolver())
                    .doOnSuccess { ExclusiveRecommendSuccess(repository, genderId, channelId, emitter)(it) }
                    .doOnError { ExclusiveRecommendError(cache, refresh, emitter)(it) }
                    .ignoreElement()
                    .onErrorComplete()
                    .subscribe()
        } else {
            // With refresh set and a current list, the stream completes without emitting any item.
            emitter.onComplete()
        }
    }
}

/*
 * Serves a Flowable of new-type store recommendations for one gender or type id, emitting a
 * locally stored list before deciding whether the remote recommend index must be queried. The
 * stored list and its timestamp are looked up under keys built from the prefix from g(), the id
 * and the user id. A request is made only when the stored data is absent, empty or older than the
 * chosen window. Results and failures are passed with the emitter to NewTypeStoreRecommendSuccess
 * and NewTypeStoreRecommendError.
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.squareup.moshi.Types
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.StoreRecommendModel
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import java.io.IOException

class NewTypeStoreRecommendOnSubscribe(
        val typeId: Int?,
        val repository: StoreDataRepository,
        val refresh: Boolean,
        val variant: Int
) : FlowableOnSubscribe<List<StoreRecommendModel>> {

    @Throws(IOException::class)
    override fun subscribe(emitter: FlowableEmitter<List<StoreRecommendModel>>) {
        // A null typeId falls back to l(), and that value is used both in the keys and in the
        // remote request.
        val genderId = typeId ?: repository.sources.cache.l()

        val userId = repository.sources.getUserId()
        val cacheSource = repository.sources.cache
        val keyPrefix = cacheSource.g()

        val (cacheTime, cache) = cacheSource.j(
                "${keyPrefix}:store_recommend_new_type${genderId}_${userId}",
                ""
        ).let {
            // A blank string becomes (0L, null), so the remote request below always runs.
            if (it.isNotBlank()) {
                val time = cacheSource.i(
                        "${keyPrefix}:store_recommend_new_type_time${genderId}_${userId}"
                )
                val model = (cacheSource.a as CacheClient).serializer.adapter<List<StoreRecommendModel>>(
                        Types.newParameterizedType(List::class.java, StoreRecommendModel::class.java)).fromJson(it)
                time to model
            } else 0L to null
        }

        // Skipped on refresh so that a stale list is not shown before the remote result.
        if (cache != null && cache.isNotEmpty() && !refresh) {
            emitter.onNext(cache)
        }

        // The refresh window comes from refreshDelay, and the normal window comes from
        // cacheDuration.
        val duration = if (refresh) {
            repository.refreshDelay
        } else {
            repository.cacheDuration
        }

        // Example: cacheTime 2000 with duration 300 is current until 2300, and a clock of 2301
        // triggers the request.
        if (cacheTime <= 0L || cacheTime + duration < System.currentTimeMillis() || cache == null || cache.isEmpty()) {
            repository.sources.remoteProvider.api
                    .getRecommendIndex(
                            genderId,
                            variant
                    )
                    .compose(ExceptionTransform.SingleErrorResolver())
                    .doOnSuccess { NewTypeStoreRecommendSuccess(repository, genderId, emitter)(it) }
                    .doOnError { NewTypeStoreRecommendError(cache, emitter)(it) }
                    .ignoreElement()
                    .onErrorComplete()
                    .subscribe()
        } else {
            // Completion here ends the stream when the stored list is still current.
            emitter.onComplete()
        }
    }
}

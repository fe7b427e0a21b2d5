/*
 * Emits recommendations for one page, tab and channel into a Flowable, cached data first and
 * remote data after. The cached JSON and its time sit under keys built from a prefix, the page,
 * the tab and the user id. A cached model with data is emitted at once, and if it is also fresh
 * the emitter completes with no request. Otherwise the remote result goes to RecommendCacheWriter,
 * while a failure hands the cached model to RecommendModelEmitter and is then swallowed.
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.RecommendModelJsonAdapter
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe as g_2

class RecommendCacheSubscriber(
    private val tabId: Int?,
    private val repository: RecommendDataRepository,
    private val appPage: String,
    private val channelId: Int?
) : g_2<RecommendModel> {

    override fun subscribe(emitter: FlowableEmitter<RecommendModel>) {
        // A null tabId falls back to the cache's l() value, which also goes into the keys and the
        // request.
        val saveTabId = tabId ?: repository.sources.cache.l()
        val (time, model) = with(repository.sources.cache) {
            val userId = repository.sources.currentUserId().toString()
            val keyPrefix = g()
            // Example: prefix P, page "home", tab 3 and user 42 give "P:home:recommend:3_42"; the
            // time key uses "recommend_time".
            val cacheKey =
                "$keyPrefix:$appPage:recommend:${saveTabId}_$userId"
            val cacheKeyTime =
                "$keyPrefix:$appPage:recommend_time:${saveTabId}_$userId"
            val string = j(cacheKey, "")
            if (string.isBlank()) {
                // A blank entry yields time 0 and an empty model, so nothing is emitted and the
                // cache never counts as fresh.
                Pair(0L, RecommendModel())
            } else {
                Pair(
                    i(cacheKeyTime),
                    RecommendModelJsonAdapter((a as CacheClient).serializer).fromJson(string) ?: RecommendModel()
                )
            }
        }

        if (!model.data.isNullOrEmpty()) emitter.onNext(model)

        // A fresh, non-empty cache needs no remote request
        if (time > 0L && time + repository.cacheExpiry >= System.currentTimeMillis() &&
            !model.data.isNullOrEmpty()
        ) {
            emitter.onComplete()
            return
        }

        // onErrorComplete ends this chain without an error, so any signal to the emitter comes
        // from the two handlers above.
        repository.sources.remoteProvider.api.getRecommendations(appPage, saveTabId, channelId)
            .compose(ExceptionTransform.SingleErrorResolver())
            .doOnSuccess(RecommendCacheWriter(repository, saveTabId, appPage, emitter))
            .doOnError(RecommendModelEmitter(model, emitter))
            .ignoreElement()
            .onErrorComplete()
            .subscribe()
    }
}

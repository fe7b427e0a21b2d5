package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.RecommendModelJsonAdapter
import io.reactivex.FlowableEmitter

/**
 * Caches the fetched recommendations under the keys RecommendCacheSubscriber reads (per page, tab
 * and user, with the time of the fetch), then emits them and completes.
 */
internal class RecommendCacheWriter(
    private val repository: RecommendDataRepository,
    private val tabId: Int,
    private val appPage: String,
    private val emitter: FlowableEmitter<RecommendModel>
) : (RecommendModel) -> Unit {
    override fun invoke(remote: RecommendModel) {
        with(repository.sources.cache) {
            val userId = repository.sources.currentUserId().toString()
            val keyPrefix = g()
            q("$keyPrefix:$appPage:recommend:${tabId}_$userId", RecommendModelJsonAdapter((a as CacheClient).serializer).toJson(remote))
            p("$keyPrefix:$appPage:recommend_time:${tabId}_$userId", System.currentTimeMillis())
        }
        emitter.onNext(remote)
        emitter.onComplete()
    }
}

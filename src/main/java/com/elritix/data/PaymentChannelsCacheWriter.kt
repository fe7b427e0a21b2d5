/*
 * Callback for a fetched payment channel model. It passes the fetch time and the model's Moshi
 * JSON to the cache, both keyed per user and mark. It then emits the model once and completes the
 * emitter.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.PaymentChannelsModel
import com.elritix.data.network.model.PaymentChannelsModelJsonAdapter
import io.reactivex.FlowableEmitter as NewGenreEmitter

internal class PaymentChannelsCacheWriter(
    private val repository: PurchaseDataRepository,
    private val mark: String,
    private val emitter: NewGenreEmitter<PaymentChannelsModel>
) : (PaymentChannelsModel) -> Unit {

    override fun invoke(model: PaymentChannelsModel) {
        val cache = repository.coreStore.cache
        val currentTimeMillis = System.currentTimeMillis()
        val userId = repository.coreStore.userId.toString()
        cache.p("payment_channel_time_${userId}_$mark", currentTimeMillis)
        val json = PaymentChannelsModelJsonAdapter((cache.a as CacheClient).moshi()).toJson(model)
        cache.q("payment_channel_${userId}_$mark", json)
        // Emission comes only after both cache calls, so anything reacting to the value can
        // already find it cached. onComplete ends the Flowable after this single item.
        emitter.onNext(model)
        emitter.onComplete()
    }
}

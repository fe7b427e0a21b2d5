/*
 * Error callback for a payment channel request that decides between failing the stream and ending
 * it with an empty result.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentChannelsModel
import io.reactivex.FlowableEmitter as NewGenreEmitter

internal class PaymentChannelsErrorHandler(
    private val model: PaymentChannelsModel?,
    private val refresh: Boolean,
    private val emitter: NewGenreEmitter<PaymentChannelsModel>
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        val channels = model?.channels
        // Only a refresh with no held channels (a null model or an empty list) fails. For example,
        // refresh false with no model emits an empty model with isReview false. The fallback is
        // always an empty list, never the held model's channels.
        if (channels.isNullOrEmpty() && refresh) {
            emitter.onError(e)
        } else {
            emitter.onNext(PaymentChannelsModel(emptyList(), false))
            emitter.onComplete()
        }
    }
}

/*
 * Handles a failed store recommendation fetch. The error is forwarded on a refresh with no earlier
 * list; otherwise the stream completes without emitting anything.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import io.reactivex.FlowableEmitter as NewGenreEmitter

internal class StoreRecommendError(
    private val recommend: List<StoreRecommendModel>?,
    private val refresh: Boolean,
    private val emitter: NewGenreEmitter<List<StoreRecommendModel>>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (recommend.isNullOrEmpty() && refresh) {
            emitter.onError(e)
        } else {
            emitter.onComplete()
        }
    }
}

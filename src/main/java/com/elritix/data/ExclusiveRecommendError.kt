/*
 * Handles a failed exclusive-recommendation fetch by either passing the error on or falling back
 * to the list obtained earlier.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import io.reactivex.FlowableEmitter as NewGenreEmitter

internal class ExclusiveRecommendError(
    private val recommend: List<StoreRecommendModel>?,
    private val refresh: Boolean,
    private val emitter: NewGenreEmitter<List<StoreRecommendModel>>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // The error reaches the subscriber only when a refresh was asked for and there is nothing
        // to fall back on.
        if (recommend.isNullOrEmpty() && refresh) {
            emitter.onError(e)
        } else {
            // With refresh false and a null list, nothing is emitted and the stream only
            // completes.
            recommend?.also { emitter.onNext(it) }
            emitter.onComplete()
        }
    }
}

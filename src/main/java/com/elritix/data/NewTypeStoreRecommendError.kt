/*
 * Handles a failed new-type store recommendation fetch by falling back to an earlier list whenever
 * one exists, with no refresh flag involved.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import io.reactivex.FlowableEmitter as NewGenreEmitter

internal class NewTypeStoreRecommendError(
    private val recommend: List<StoreRecommendModel>?,
    private val emitter: NewGenreEmitter<List<StoreRecommendModel>>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // A null or empty fallback forwards the error and emits nothing; a non-empty one is
        // emitted once, then the stream completes.
        if (recommend.isNullOrEmpty()) {
            emitter.onError(e)
        } else {
            emitter.onNext(recommend)
            emitter.onComplete()
        }
    }
}

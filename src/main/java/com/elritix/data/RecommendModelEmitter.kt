package com.elritix.data

import com.elritix.data.network.model.RecommendModel
import io.reactivex.FlowableEmitter

/**
 * When the remote fetch fails, the stream ends normally if the cached model (already emitted) had
 * books, and fails with the error if there was nothing to show.
 */
internal class RecommendModelEmitter(
    private val cached: RecommendModel,
    private val emitter: FlowableEmitter<RecommendModel>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (cached.data.isEmpty()) {
            emitter.onError(e)
        } else {
            emitter.onComplete()
        }
    }
}

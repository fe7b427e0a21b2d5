/*
 * Chooses how a failed top-ranking request finishes: a non-empty earlier list lets the emitter
 * complete with that data kept, while an empty one passes the error on.
 */
package com.elritix.data

import com.elritix.data.network.model.TopRankingModel
import io.reactivex.FlowableEmitter as NewGenreEmitter

internal class TopRankingFallbackHandler(
    private val ranking: List<TopRankingModel>,
    private val emitter: NewGenreEmitter<List<TopRankingModel>>,
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        if (ranking.isEmpty()) {
            emitter.onError(t)
        } else {
            emitter.onComplete()
        }
    }
}

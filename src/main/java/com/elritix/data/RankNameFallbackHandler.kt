/*
 * Decides how a failed rank-name request ends the emitter: if names were already loaded, it
 * completes quietly; if the list is empty, it passes the error on.
 */
package com.elritix.data

import com.elritix.data.network.model.RankNameModel
import io.reactivex.FlowableEmitter as NewGenreEmitter

internal class RankNameFallbackHandler(
    private val rankName: List<RankNameModel>,
    private val emitter: NewGenreEmitter<List<RankNameModel>>,
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        if (rankName.isEmpty()) {
            emitter.onError(t)
        } else {
            emitter.onComplete()
        }
    }
}

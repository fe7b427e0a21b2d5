/*
 * Ends the ranking-tab emitter after a fetch error: if the previously loaded tab list has entries,
 * the stream completes and keeps them; otherwise the error is forwarded.
 */
package com.elritix.data

import com.elritix.data.network.model.RankingTabListModel
import io.reactivex.FlowableEmitter as NewGenreEmitter

internal class RankingTabFallbackHandler(
    private val ranktablist: RankingTabListModel,
    private val emitter: NewGenreEmitter<RankingTabListModel>,
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        if (ranktablist.list.isEmpty()) {
            emitter.onError(t)
        } else {
            emitter.onComplete()
        }
    }
}

/*
 * Lifecycle-scoped ViewModel held as owner by RequestRankBookListSubscribe1 and
 * RequestRankBookListSubscribe3.
 */
package app.framework.common.ui.ranking.more

import androidx.lifecycle.ViewModel

class RankingMoreViewModel : ViewModel() {
    override fun onCleared() {
        throw NullPointerException()
    }
}

package app.framework.common.ui.search.hint

import android.view.View
import app.framework.common.ui.search.SearchActivity
import bus.BusProvider
import elritix.io.component.widget.FlowLayout

/**
 * Click on a keyword of the search history (mode 5 of the search panel's listeners): the keyword
 * is searched again, through the same HistoryEvent a tapped hot keyword posts.
 */
class ListenerAdapter(private val target: Any, private val mode: Int) : FlowLayout.FlowLayoutListener {
    override fun onChildClick(parent: View, child: View, index: Int) {
        val fragment = target as SearchHintFragment
        BusProvider.getBus().post(SearchActivity.HistoryEvent.EVENT.setKeyword(fragment.historyKeywords[index]))
    }
}

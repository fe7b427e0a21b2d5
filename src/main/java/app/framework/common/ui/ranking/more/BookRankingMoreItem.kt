/*
 * Custom FrameLayout for a ranking list row that inflates item_ranking_list_book into itself on
 * demand and carries a RankBook plus two optional callbacks.
 */
package app.framework.common.ui.ranking.more

import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.RankingItemBinding
import com.ficcaopop.com.R
import app.model.RankBook

class BookRankingMoreItem(context: android.content.Context) : FrameLayout(context) {
    /**
     * Inflation runs on the first read of binding: the view is inflated unattached, then added as
     * the only child.
     */
    private val binding by lazy {
        RankingItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_ranking_list_book, this, false).also {
            addView(it)
        })
    }

    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var book: RankBook
    var listener: (() -> Unit)? = null
    var visibleChangeListener: ((Boolean) -> Unit)? = null
}

/*
 * A FrameLayout that wraps item_ranking_book, inflated and attached only on first access of
 * binding. It holds a book, its TopRanking and two callbacks. Reading book or topRanking before
 * they are assigned throws.
 */
package app.framework.common.ui.ranking.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ficcaopop.com.R
import app.ui.binding.ItemRankingBookBinding
import app.model.RankBook
import app.model.TopRanking

class BookRankingItem(context: Context) : FrameLayout(context) {
    private val binding: ItemRankingBookBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_ranking_book, this, false)
        addView(view)
        ItemRankingBookBinding.bind(view)
    }

    lateinit var book: RankBook

    var visibleChangeListener: ((Boolean, RankBook, TopRanking) -> Unit)? = null

    lateinit var topRanking: TopRanking

    var listener: ((RankBook, TopRanking) -> Unit)? = null
}

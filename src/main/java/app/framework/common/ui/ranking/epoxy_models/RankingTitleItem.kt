/*
 * A FrameLayout around item_ranking_title, inflated and attached on first access of binding. It
 * holds a lateinit TopRanking and an optional callback that takes it. Reading topRanking before it
 * is assigned throws.
 */
package app.framework.common.ui.ranking.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ficcaopop.com.R
import app.ui.binding.ItemRankingTitleBinding
import app.model.TopRanking

class RankingTitleItem(context: Context) : FrameLayout(context) {
    private val binding: ItemRankingTitleBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_ranking_title, this, false)
        addView(view)
        ItemRankingTitleBinding.bind(view)
    }

    lateinit var topRanking: TopRanking

    var listener: ((TopRanking) -> Unit)? = null
}

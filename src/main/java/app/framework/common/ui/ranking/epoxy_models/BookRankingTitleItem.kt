/*
 * Binds a RankingTitle header after Epoxy sets props. The left title is always set. The right
 * block shows only when rightTitle is non-blank. When selectMenu is true, clicking the right block
 * marks the arrow icon selected and passes the clicked view to listener. handleClick does the same
 * for a given item from outside.
 */
package app.framework.common.ui.ranking.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.AfterPropsSet
import com.ficcaopop.com.R
import app.ui.binding.ItemBookRankingTitleBinding
import app.model.RankingTitle

class BookRankingTitleItem(context: Context) : FrameLayout(context) {
    private val binding: ItemBookRankingTitleBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_book_ranking_title, this, false)
        addView(view)
        ItemBookRankingTitleBinding.bind(view)
    }

    lateinit var rankingTitle: RankingTitle

    var listener: ((View) -> Unit)? = null

    @AfterPropsSet
    fun bindData() {
        binding.rankingSelectTitle.text = rankingTitle.leftTitle
        binding.rankingRightLl.visibility = if (rankingTitle.rightTitle.isNotBlank()) View.VISIBLE else View.GONE
        binding.rankingRightSelect.text = rankingTitle.rightTitle
        // INVISIBLE, unlike GONE, keeps the arrow's space in the layout when there is no menu.
        binding.rankingRightSelectIc.visibility = if (rankingTitle.rightTitle.isNotBlank() && rankingTitle.selectMenu) View.VISIBLE else View.INVISIBLE
        // Reset on every bind, so an arrow left selected by an earlier click shows as unselected
        // again.
        binding.rankingRightSelectIc.isSelected = false
        if (rankingTitle.selectMenu) {
            binding.rankingRightLl.setOnClickListener {
                binding.rankingRightSelectIc.isSelected = true
                listener?.invoke(it)
            }
        } else {
            // Clearing the listener stops a reused view from keeping a handler from an earlier
            // bind where selectMenu was true.
            binding.rankingRightLl.setOnClickListener(null)
        }
    }

    companion object {
        // The right block's click: the arrow is marked selected, then the listener is told.
        fun handleClick(item: BookRankingTitleItem, view: View) {
            item.binding.rankingRightSelectIc.isSelected = true
            item.listener?.invoke(view)
        }
    }
}

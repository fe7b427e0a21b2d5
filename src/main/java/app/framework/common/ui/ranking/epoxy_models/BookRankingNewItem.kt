/*
 * Renders one ranked book row for Epoxy. After props are set, bindData loads the cover through
 * Glide and fills in the title, subcategory, score and a 1-based rank badge. It then rebuilds up
 * to three tag chips, recycling chip views through viewPool between binds. Row clicks go to
 * listener with the book and position, and chip clicks go to mFlItemClick with the tag.
 */
package app.framework.common.ui.ranking.epoxy_models

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import com.bumptech.glide.Glide
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import com.airbnb.epoxy.AfterPropsSet
import com.ficcaopop.com.R
import app.ui.binding.RankingItemBookBinding
import app.model.RankBook

class BookRankingNewItem(context: Context) : FrameLayout(context) {

    private val binding: RankingItemBookBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.ranking_item_book, this, false)
        addView(view)
        RankingItemBookBinding.bind(view)
    }

    /**
     * Zero-based. The badge shows position + 1, and positions 0 to 2 pick the three top-rank
     * drawables.
     */
    var position = DEFAULT_POSITION

    lateinit var book: RankBook

    var listener: ((RankBook, Int) -> Unit)? = null

    var mFlItemClick: ((String) -> Unit)? = null

    var visibleChangeListener: ((String, Boolean, Int) -> Unit)? = null

    // Tag views taken out of the flow layout, reused on the next bind
    private val viewPool = ArrayDeque<View>()

    @AfterPropsSet
    fun bindData() {
        val request = Glide.with(binding.rankingItemBookIv)
        request.load(book.bookCover?.vert).error(R.drawable.default_cover).placeholder(R.drawable.place_holder_cover).transition(DrawableTransitionOptions.withCrossFade()).into(binding.rankingItemBookIv)
        binding.rankingItemBookTitle.text = book.name
        binding.rankingItemBookSort.text = book.subCategory
        // Shown with one decimal in the default locale, so a score of 8.0 reads "8.0". It is
        // hidden when the score is 0 or below.
        binding.rankingItemBookScore.text = String.format("%.1f", book.score)
        binding.rankingItemBookScore.visibility = if (book.score > 0) View.VISIBLE else View.GONE
        binding.itemRankingBookRank.text = (position + 1).toString()
        when (position) {
            0 -> {
                binding.itemRankingBookRank.setBackgroundResource(R.drawable.ic_item_ranking_book_1)
            }
            1 -> {
                binding.itemRankingBookRank.setBackgroundResource(R.drawable.ic_item_ranking_book_2)
            }
            2 -> {
                binding.itemRankingBookRank.setBackgroundResource(R.drawable.ic_item_ranking_book_3)
            }
            else -> {
                binding.itemRankingBookRank.setBackgroundResource(R.drawable.bg_rank_solid_33020103_left4_right10)
            }
        }

        if (book.bookTags.isNotBlank()) {
            binding.rankingItemBookFl.visibility = View.VISIBLE
            // Current chips go into the pool before removeAllViews so the loop below can reattach
            // them instead of inflating new ones.
            viewPool.addAll(binding.rankingItemBookFl.children)
            binding.rankingItemBookFl.removeAllViews()
            // Blank pieces are skipped, and the childCount <= 2 check stops after three chips. For
            // "a,,b,c,d": a makes 1 chip, the empty piece is skipped, b makes 2, c makes 3, and d
            // is dropped. Pooled views left unused stay in viewPool.
            book.bookTags.split(",").forEachIndexed { _, tag ->
                if (tag.isNotBlank() && binding.rankingItemBookFl.childCount <= 2) {
                    (viewPool.removeFirstOrNull() as TextView? ?: (LayoutInflater.from(context).inflate(R.layout.ranking_item_book_tab, binding.rankingItemBookFl, false) as TextView)).also {
                        it.text = tag
                        // The click listener is set again on every bind and captures this tag. A
                        // recycled chip therefore never reports the tag it showed before.
                        it.setOnClickListener {
                            mFlItemClick?.invoke(tag)
                        }
                        binding.rankingItemBookFl.addView(it)
                    }
                }
            }
        } else {
            binding.rankingItemBookFl.visibility = View.GONE
        }
        // Set again on each bind so a click reports the book and position currently bound.
        setOnClickListener { listener?.invoke(book, position) }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}

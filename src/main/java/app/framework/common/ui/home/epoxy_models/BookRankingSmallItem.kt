/*
 * Shows one book as a ranked entry. bindData fills the cover, title, score and category from book.
 * It then uses the zero-based rank to show the displayed number, color the score and pick a badge
 * background. The caller must set book, recommend and sensorData first, and rank if it is not 0.
 * The click handler passes the book, recommendation and sensor data to listener.
 */
package app.framework.common.ui.home.epoxy_models

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.Glide
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.framework.common.ui.home.ItemSensorData
import app.model.Book
import app.model.StoreRecommend
import app.ui.binding.BookItemBinding4
import com.ficcaopop.com.R

class BookRankingSmallItem @JvmOverloads constructor(context: Context) : FrameLayout(context, null, 0) {

    lateinit var book: Book
    lateinit var recommend: StoreRecommend
    lateinit var sensorData: ItemSensorData
    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    var listener: ((Book, StoreRecommend, ItemSensorData) -> Unit)? = null
    /**
     * This is a zero-based position, displayed as rank + 1, so the default 0 shows "1".
     */
    var rank = DEFAULT_INDEX
    private val binding: BookItemBinding4 by lazy {
        val view =
            LayoutInflater.from(context).inflate(R.layout.home_trending_item_book, this, false)
        addView(view)
        BookItemBinding4.bind(view)
    }

    fun bindData() {
        Glide.with(binding.cover)
            .load(book.cover?.vert)
            .placeholder(R.drawable.place_holder_cover)
            .error(R.drawable.default_cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.cover)
        binding.title.text = book.name
        // INVISIBLE rather than GONE keeps the score's space, so rows line up whether or not a
        // book has a score.
        binding.score.visibility = if (book.score > 0) View.VISIBLE else View.INVISIBLE
        binding.score.text = String.format("%.1f", book.score)
        binding.sort.text = book.subclassName

        binding.rank.text = (rank + 1).toString()
        // Ranks 0, 1 and 2 share one highlight color, and every other rank gets a second color.
        // For example, rank 3 is displayed as "4" in the second color.
        binding.score.setTextColor(
            when (rank) {
                0 -> {
                   Color.parseColor("#FFFF9200")
                }
                1 -> {
                    Color.parseColor("#FFFF9200")
                }
                2 -> {
                    Color.parseColor("#FFFF9200")
                }
                else -> {
                    Color.parseColor("#FFA3A1A6")
                }
            }
        )
        // Each of the first three ranks gets its own badge drawable, and all later ranks share one
        // background.
        binding.rank.setBackgroundResource(
            when (rank) {
                0 -> {
                    R.drawable.search_recommend_subscript_one
                }
                1 -> {
                    R.drawable.search_recommend_subscript_two
                }
                2 -> {
                    R.drawable.search_recommend_subscript_three
                }
                else -> {
                    R.drawable.bg_rank_solid_33020103_left4_right10
                }
            }
        )
        setOnClickListener { listener?.invoke(book, recommend, sensorData) }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

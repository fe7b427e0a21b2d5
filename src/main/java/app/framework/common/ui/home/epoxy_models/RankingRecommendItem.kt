/*
 * Shows a ranked list of a StoreRecommend's books inside a NestedScrollableHost. The click handler
 * reports the tapped book's id as a string along with the recommend, so recommend must be set
 * before taps. Adapter fills each row with the cover, title, score, subclass name and a one-based
 * rank. The first three rows get their own rank backgrounds and a highlighted score colour.
 */
package app.framework.common.ui.home.epoxy_models

import com.bumptech.glide.Priority

import com.bumptech.glide.Glide
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ficcaopop.com.R
import app.model.Book
import app.model.StoreRecommend
import elritix.io.component.widget.NestedScrollableHost

class RankingRecommendItem
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null
) : NestedScrollableHost(context, attrs) {

    private val itemTouchListener by lazy {
        object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // The position is used as an index into recommend.books.
                listener?.invoke(recommend.books[position].id.toString(), recommend)
            }
        }
    }

    var listener: ((String, StoreRecommend) -> Unit)? = null

    lateinit var recommend: StoreRecommend

    class Adapter : BaseQuickAdapter<Book, BaseViewHolder>(R.layout.item_homepage_rank) {

        override fun convert(holder: BaseViewHolder, item: Book) {
            val cover = holder.getView<ImageView>(R.id.item_book_iv)
            Glide.with(cover)
                    .load(item.cover?.vert)
                    .placeholder(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
                    .priority(Priority.IMMEDIATE)
                    .into(cover)
            // The score is visible only when above zero and is formatted to one decimal in the
            // default locale, for example 4.56 becomes "4.6".
            holder.setText(R.id.item_book_title, item.name)
                    .setVisible(R.id.item_book_score, item.score > 0)
                    .setText(R.id.item_book_score, "%.1f".format(item.score))
                    .setText(R.id.item_book_sort, item.subclassName)
                    .setText(R.id.item_book_rank, (holder.bindingAdapterPosition + 1).toString())
                    .setBackgroundRes(R.id.item_book_rank,
                            when (holder.bindingAdapterPosition) {
                                // Positions 0 to 2 each get their own badge and every later row
                                // shares one background.
                                0 -> R.drawable.search_recommend_subscript_one
                                1 -> R.drawable.search_recommend_subscript_two
                                2 -> R.drawable.search_recommend_subscript_three
                                else -> R.drawable.bg_rank_solid_33020103_left4_right10
                            }
                    )
                    .setTextColor(R.id.item_book_score, when (holder.bindingAdapterPosition) {
                        // The top three rows share one score colour and all other rows use a
                        // second one.
                        0, 1, 2 -> Color.parseColor("#FFFF9200")
                        else -> Color.parseColor("#FFA3A1A6")
                    })
        }
    }
}

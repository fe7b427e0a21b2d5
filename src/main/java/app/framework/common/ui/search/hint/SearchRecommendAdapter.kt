/*
 * Binds each recommended SearchBook to a row showing its name, subclass name, cover, an optional
 * score and a rank number taken from its adapter position. Glide loads the cover with a
 * placeholder while loading, an error drawable on failure and a cross-fade.
 */
package app.framework.common.ui.search.hint

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.widget.ImageView
import android.widget.TextView
import app.book.model.SearchBook
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R

class SearchRecommendAdapter : BaseQuickAdapter<SearchBook, BaseViewHolder>(R.layout.item_search_recommend) {

    override fun convert(holder: BaseViewHolder, searchBook: SearchBook) {
        holder
            .setText(R.id.title, searchBook.name)
            .setText(R.id.search_recommend_book_category, searchBook.subclassName)

        Glide.with(mContext)
            .load(searchBook.cover?.vert ?: "")
            .error(R.drawable.default_cover)
            .placeholder(R.drawable.place_holder_cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.getView(R.id.cover) as ImageView)

        // The score view is shown only when bookScore is above zero.
        holder.setGone(R.id.book_score, searchBook.bookScore > 0.0f)

        // Formats the score with one decimal in the default locale, so 8.46f becomes "8.5".
        val score = String.format("%.1f", searchBook.bookScore)
        holder.setText(R.id.book_score, score)

        val numText = holder.getView(R.id.book_num) as TextView
        numText.text = (holder.absoluteAdapterPosition + 1).toString()
        // Positions 0 to 2 get their own badge backgrounds for ranks 1 to 3. Every later position,
        // for example 3 shown as "4", shares one background.
        when (holder.absoluteAdapterPosition) {
            0 -> numText.setBackgroundResource(R.drawable.ic_item_search_recommend_book_1)
            1 -> numText.setBackgroundResource(R.drawable.ic_item_search_recommend_book_2)
            2 -> numText.setBackgroundResource(R.drawable.ic_item_search_recommend_book_3)
            else -> numText.setBackgroundResource(R.drawable.bg_rank_solid_33020103_left4_right10)
        }
    }

}

/*
 * Binds each Book in the recommendation list shown for an empty search result, filling in its
 * name, cover and tag.
 */
package app.framework.common.ui.search.result

import android.widget.ImageView
import androidx.recyclerview.widget.m_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.appevents.j_2
import com.ficcaopop.com.R
import app.model.Book

class SearchEmptyRecommendAdapter :
    BaseQuickAdapter<Book, BaseViewHolder>(R.layout.item_empty_search_recommend) {

    override fun convert(holder: BaseViewHolder, book: Book) {
        holder.setText(R.id.title, book.name)

        // Passes the cover URL (an empty string when cover or vert is null) along with the default
        // and placeholder drawables.
        m_2
            .h(
                j_2.L(mContext),
                book.cover?.vert ?: "",
                R.drawable.default_cover,
                R.drawable.place_holder_cover
            )
            .Z(p2.c_2.f())
            .O(holder.getView(R.id.cover) as ImageView)

        // The tag view is shown only when bookTag has text.
        holder.setText(R.id.book_tag, book.bookTag)
            .setGone(R.id.book_tag, book.bookTag.isNotEmpty())
    }

}

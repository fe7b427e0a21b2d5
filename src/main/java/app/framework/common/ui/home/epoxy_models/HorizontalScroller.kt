/*
 * Holds a horizontally scrolled set of the books in a StoreRecommend inside a
 * NestedScrollableHost. Adapter renders each book card. The click handler reports the tapped
 * book's id as a string together with the whole recommend, and it looks up recommend.books by
 * position, so recommend must be set before taps arrive.
 */
package app.framework.common.ui.home.epoxy_models

import com.bumptech.glide.Priority

import com.bumptech.glide.Glide
import android.content.Context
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

class HorizontalScroller
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null
) : NestedScrollableHost(context, attrs) {

    private val itemTouchListener by lazy {
        object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // The position is used as an index into recommend.books, and the book id is passed
                // as a string.
                listener?.invoke(recommend.books[position].id.toString(), recommend)
            }
        }
    }

    var listener: ((String, StoreRecommend) -> Unit)? = null

    lateinit var recommend: StoreRecommend

    class Adapter : BaseQuickAdapter<Book, BaseViewHolder>(R.layout.item_home_recommend_channel_with_book) {

        /**
         * Loads the vertical cover with immediate priority: one drawable is shown while loading
         * and another, the default cover, on failure.
         */
        override fun convert(holder: BaseViewHolder, item: Book) {
            val cover = holder.getView<ImageView>(R.id.item_ranking_book_cover)
            Glide.with(cover)
                    .load(item.cover?.vert)
                    .placeholder(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
                    .priority(Priority.IMMEDIATE)
                    .into(cover)

            // The tag badge is visible only when bookTag has non-whitespace text, but the text is
            // set either way.
            holder
                    .setText(R.id.item_ranking_book_title, item.name)
                    .setVisible(R.id.add_on_icon, !item.bookTag.isBlank())
                    .setText(R.id.add_on_icon, item.bookTag)
        }
    }
}

/*
 * Binds books to the item_home_more_book row layout. Each row shows the trimmed intro, name and
 * subclass name, and Glide loads the vertical cover with a cross-fade. A placeholder image shows
 * while the cover loads, and a default cover replaces it if loading fails.
 */
package app.framework.common.ui.home.discount

import androidx.appcompat.widget.AppCompatImageView
import app.model.Book
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R

/**
 * 折扣专区书籍列表适配器
 *
 * 功能：
 * 1. 继承BaseQuickAdapter，适配书籍数据
 * 2. 根据书籍ID返回唯一ID
 * 3. 展示书籍封面、标题、描述和分类
 */
class DiscountAdapter : BaseQuickAdapter<Book, BaseViewHolder>(
    R.layout.item_home_more_book
) {
    /**
     * Stable IDs come from the book ID. A position with no item, or a book with no ID, falls back
     * to 0.
     */
    override fun getItemId(position: Int) = getItem(position)?.id?.toLong() ?: 0L

    override fun convert(holder: BaseViewHolder, item: Book) {
        holder.run {
            setText(R.id.home_item_book_desc, item.intro.trim())
                .setText(R.id.home_item_book_name, item.name)
                .setText(R.id.home_item_book_category, item.subclassName)
            // Glide is tied to the cover view's context, so the request follows that context's
            // lifecycle.
            val view = getView<AppCompatImageView>(R.id.home_item_book_cover)
            Glide.with(view.context)
                .load(item.cover?.vert)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.place_holder_cover)
                        .error(R.drawable.default_cover)
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view)
        }
    }
}

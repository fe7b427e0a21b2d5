package app.framework.common.ui.search.result

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R
import app.model.Book

class SearchEmptyRecommendAdapter :
    BaseQuickAdapter<Book, BaseViewHolder>(R.layout.item_empty_search_recommend) {

    override fun convert(holder: BaseViewHolder, book: Book) {
        holder.setText(R.id.title, book.name)

        // A null cover or vert passes an empty path to the loader instead of null.
        Glide.with(mContext)
            .load(book.cover?.vert ?: "")
            .error(R.drawable.default_cover)
            .placeholder(R.drawable.place_holder_cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.getView(R.id.cover) as ImageView)

        // The text is set first. Visibility then depends on whether bookTag is non-empty.
        holder.setText(R.id.book_tag, book.bookTag)
            .setGone(R.id.book_tag, book.bookTag.isNotEmpty())
    }

}

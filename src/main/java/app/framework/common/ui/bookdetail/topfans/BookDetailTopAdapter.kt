/*
 * Loads the vertical cover URL of each BookDetailTopBook into the cover view of a top-card row,
 * with a placeholder, an error image and a crossfade.
 */
package app.framework.common.ui.bookdetail.topfans

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.Glide
import app.model.BookDetailTopBook
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R
import com.google.android.material.imageview.ShapeableImageView

class BookDetailTopAdapter : BaseQuickAdapter<BookDetailTopBook, BaseViewHolder>(R.layout.book_detail_item_top_card) {

    override fun convert(holder: BaseViewHolder, item: BookDetailTopBook) {
        val cover = holder.getView<ShapeableImageView>(R.id.book_detail_cover_iv)
        // Glide is bound to the cover view, so the request follows that view's lifecycle. When a
        // row is recycled, the into call replaces the old request on the view.
        Glide.with(cover).load(item.vert).error(R.drawable.default_cover).placeholder(R.drawable.place_holder_cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(cover)
    }
}

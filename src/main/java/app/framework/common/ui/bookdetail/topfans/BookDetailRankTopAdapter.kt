/*
 * Shows the vertical cover of each ranked book in a top-card row. It uses the same card layout as
 * BookDetailTopAdapter but reads the cover from the RankBook's nested bookCover.
 */
package app.framework.common.ui.bookdetail.topfans

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.Glide
import app.model.RankBook
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R
import com.google.android.material.imageview.ShapeableImageView

class BookDetailRankTopAdapter
    : BaseQuickAdapter<RankBook, BaseViewHolder>(R.layout.book_detail_item_top_card) {

    override fun convert(holder: BaseViewHolder, item: RankBook) {
        val cover = holder.getView<ShapeableImageView>(R.id.book_detail_cover_iv)
        // If bookCover or vert is null, null is passed to load, and Glide then shows the error
        // drawable. The placeholder shows while the image loads, and the crossfade runs when it
        // arrives.
        Glide.with(cover).load(item.bookCover?.vert).error(R.drawable.default_cover).placeholder(R.drawable.place_holder_cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(cover)
    }
}

package app.framework.common.ui.bookdetail.topfans

import androidx.recyclerview.widget.m_2
import app.model.RankBook
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.appevents.j_2
import com.ficcaopop.com.R
import com.google.android.material.imageview.ShapeableImageView
import image.ThreadScheduler

class BookDetailRankTopAdapter
    : BaseQuickAdapter<RankBook, BaseViewHolder>(R.layout.book_detail_item_top_card) {

    override fun convert(holder: BaseViewHolder, item: RankBook) {
        val cover = holder.getView<ShapeableImageView>(R.id.book_detail_cover_iv)
        // A null bookCover passes a null vert on unchanged, next to the two drawable resources.
        // This adapter uses the same item layout as BookDetailTopAdapter.
        m_2.h(
            j_2.M(cover),
            item.bookCover?.vert,
            R.drawable.default_cover,
            R.drawable.place_holder_cover
        )
            .Z(ThreadScheduler.f())
            .O(cover)
    }
}

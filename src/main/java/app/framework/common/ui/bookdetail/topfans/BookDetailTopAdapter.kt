package app.framework.common.ui.bookdetail.topfans

import androidx.recyclerview.widget.m_2
import app.model.BookDetailTopBook
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.appevents.j_2
import com.ficcaopop.com.R
import com.google.android.material.imageview.ShapeableImageView
import image.ThreadScheduler

class BookDetailTopAdapter : BaseQuickAdapter<BookDetailTopBook, BaseViewHolder>(R.layout.book_detail_item_top_card) {

    override fun convert(holder: BaseViewHolder, item: BookDetailTopBook) {
        val cover = holder.getView<ShapeableImageView>(R.id.book_detail_cover_iv)
        // vert is passed on as is. This adapter shares its layout and binding steps with
        // BookDetailRankTopAdapter and differs only in the item type.
        m_2.h(
            j_2.M(cover),
            item.vert,
            R.drawable.default_cover,
            R.drawable.place_holder_cover
        )
            .Z(ThreadScheduler.f())
            .O(cover)
    }
}

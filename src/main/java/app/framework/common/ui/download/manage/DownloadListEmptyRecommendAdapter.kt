package app.framework.common.ui.download.manage

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R
import app.model.Book

/**
 * Cards for books shown when the download list is empty.
 */
class DownloadListEmptyRecommendAdapter :
    BaseQuickAdapter<Book, BaseViewHolder>(R.layout.item_empty_search_recommend) {

    override fun convert(holder: BaseViewHolder, item: Book) {
        holder.setText(com.appsflyer.R.id.title, item.name)
        // Books without a vertical cover still go through the same image load, with an empty path
        // and the two drawables.
        androidx.recyclerview.widget.m_2.h(
            com.facebook.appevents.j_2.L(mContext),
            item.cover?.vert ?: "",
            R.drawable.default_cover,
            R.drawable.place_holder_cover
        )
            .Z(p2.c_2.f())
            .O(holder.getView<ImageView>(R.id.cover))
        holder.setText(R.id.book_tag, item.bookTag)
            .setGone(R.id.book_tag, item.bookTag.isNotEmpty())
    }
}

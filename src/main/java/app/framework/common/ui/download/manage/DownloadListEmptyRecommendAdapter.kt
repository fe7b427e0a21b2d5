/*
 * Binds recommended books to the title, cover and tag views of the empty-list recommendation
 * layout.
 */
package app.framework.common.ui.download.manage

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.Glide
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R
import app.model.Book

class DownloadListEmptyRecommendAdapter :
    BaseQuickAdapter<Book, BaseViewHolder>(R.layout.item_empty_search_recommend) {

    override fun convert(holder: BaseViewHolder, item: Book) {
        holder.setText(com.appsflyer.R.id.title, item.name)
        // The cover fades in, shows a placeholder while loading and shows the default cover on
        // error.
        Glide.with(mContext).load(item.cover?.vert ?: "").error(R.drawable.default_cover).placeholder(R.drawable.place_holder_cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.getView<ImageView>(R.id.cover))
        // In this adapter library, setGone takes a visibility flag, so the tag shows only when its
        // text is not empty.
        holder.setText(R.id.book_tag, item.bookTag)
            .setGone(R.id.book_tag, item.bookTag.isNotEmpty())
    }
}

/*
 * Binds chapter download options into list rows: a title that shows either "all" or a chapter
 * count, the original price, a description with the chapter title, and a discount label. The row
 * at selectedPosition is drawn as selected. The adapter only reads selectedPosition, so code that
 * changes it has to refresh the affected rows itself.
 */
package app.framework.common.ui.download

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R
import app.model.ChapterDownloadItem

class DownloadAdapter : BaseQuickAdapter<ChapterDownloadItem, BaseViewHolder>(
    R.layout.chapter_download_item
) {

    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: ChapterDownloadItem) {
        // A chapterNum of -1 picks the "all chapters" title; any other value is formatted into the
        // "next N chapters" text.
        val title = if (item.chapterNum == -1) {
            mContext.getString(R.string.download_chapter_num_all)
        } else {
            String.format(mContext.getString(R.string.download_chapter_num_next), item.chapterNum)
        }
        holder.setText(R.id.download_title, title)
            .setText(R.id.original_price, item.originPrice.toString())
            .setText(R.id.download_desc, String.format(mContext.getString(
                if (item.originPrice != 0) R.string.download_list_desc else if (item.selected) R.string.download_list_downloaded_desc else R.string.download_list_download_desc
            ), item.chapterTitle))
            .setText(
                R.id.download_discount, mContext.getString(
                    R.string.download_chapter_discount,
                    item.discountRelief.replace("-", "", false)
                )
            )
            .setGone(R.id.download_discount, item.discount < 1)

        holder.getView<TextView>(R.id.original_price).run {
            if (item.discount < 1) {
                // The flags are replaced as a whole. The else branch resets them to 0, because
                // recycled holders would otherwise keep the earlier row's styling.
                paint.flags = 16
                setTextColor(mContext.resources.getColor(R.color.color_A3A1A6))
            } else {
                paint.flags = 0
                setTextColor(mContext.resources.getColor(R.color.color_333333))
            }
        }
        holder.getView<View>(R.id.download_item)
            .isSelected = selectedPosition == holder.bindingAdapterPosition
        holder.getView<View>(R.id.selected_view)
            .isSelected = selectedPosition == holder.bindingAdapterPosition
    }
}

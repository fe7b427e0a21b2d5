/*
 * Binds each bookmark row: chapter title, trimmed description and creation time in a date pattern
 * read from resources. Two mutable flags pick the description colour and the separator background
 * for every row as it binds.
 */
package app.framework.common.ui.reader.mark

import androidx.core.content.ContextCompat
import app.model.Bookmark
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R
import group.deny.reader.config.OptionConfig
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BookmarkAdapter(optionConfig: OptionConfig) : BaseQuickAdapter<Bookmark, BaseViewHolder>(R.layout.item_book_mark) {
    /**
     * Both flags are read only in convert, so a change shows only on rows bound afterwards, for
     * example after notifyDataSetChanged.
     */
    var lineHighlighted: Boolean = false
    var descEmphasized: Boolean = false

    override fun convert(holder: BaseViewHolder, item: Bookmark) {
        holder.setText(R.id.title, item.chapterTitle)
            .setText(R.id.desc, item.markDesc.trim())
            .setText(R.id.time,
                SimpleDateFormat(mContext.resources.getString(R.string.datetime_format_minute), Locale.getDefault()).format(
                    Calendar.getInstance().apply { timeInMillis = item.createTime }.time
                ))
            .setTextColor(R.id.desc, if (descEmphasized) ContextCompat.getColor(mContext, R.color.color_A3A1A6) else ContextCompat.getColor(mContext, R.color.color_22162E))
            .setBackgroundRes(R.id.line,if (lineHighlighted) R.color.color_EDEDED else R.color.color_1Afff)
    }
}

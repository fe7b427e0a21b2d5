/*
 * Lists read-history items with the book name, read time, chapter and cover, and keeps a
 * multi-selection for deleting. Book ids and positions are held in two sets, and a count stream is
 * published by HistoryItemClickListener and clearSelection. A row shows its checkbox only in
 * select mode, ticked when the row's book id is selected.
 */
package app.framework.common.ui.history

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import android.view.ViewGroup
import android.widget.ImageView
import app.model.ReadLogItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R
import androidx.collection.ArraySet
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HistorySelectAdapter : BaseQuickAdapter<ReadLogItem, BaseViewHolder>(ArrayList()) {

    /**
     * This is read only when a row binds, so a change shows after the rows are rebound.
     */
    var selectMode = false

    /**
     * Checked state comes from the ids; the positions are kept alongside them.
     */
    val selectedBookIds = ArraySet<Int>(0)
    val selectedPositions = ArraySet<Int>(0)

    val selectedCountSubject = ObservableValue(0)

    fun clearSelection() {
        selectedBookIds.clear()
        selectedPositions.clear()
        selectedCountSubject.publish(0)
        // Every row is rebound so that all the ticks disappear.
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): ReadLogItem {
        // Adapter positions count header rows first: with one header, position 1 maps to mData[0].
        return mData[position - headerLayoutCount]
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return createBaseViewHolder(parent, R.layout.item_history_list)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Every position is bound as a data row through getItem.
        convert(holder, getItem(position))
    }

    override fun convert(helper: BaseViewHolder, item: ReadLogItem) {
        helper
            .setText(R.id.history_item_book_name, item.bookName)
            .setText(
                R.id.history_item_book_time,
                SimpleDateFormat(
                    mContext.getString(R.string.datetime_format_seconds),
                    Locale.getDefault()
                ).format(Date(item.readTime * 1000L))
            )
            .setText(
                R.id.history_item_book_chapter,
                String.format(mContext.getString(R.string.history_read_progress), item.chapterCode)
            )
            .setChecked(R.id.history_item_book_checkbox, item.bookId in selectedBookIds)
            .setVisible(R.id.history_item_book_checkbox, selectMode)

        val cover = helper.getView<ImageView>(R.id.history_item_book_cover)
        Glide.with(mContext)
            .load(item.bookCover)
            .apply(RequestOptions.placeholderOf(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(cover)
    }

    /**
     * publish only sends to the subject and leaves value unchanged. The BehaviorSubject starts
     * empty, so subscribers get nothing until the first publish, then the latest count.
     */
    inner class ObservableValue<T : Any>(var value: T) {
        val subject = io.reactivex.subjects.BehaviorSubject.create<T>()

        fun publish(value: T) {
            subject.onNext(value)
        }

    }

}

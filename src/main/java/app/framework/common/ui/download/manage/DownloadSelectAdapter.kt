/*
 * Binds download rows and tracks multi-selection. The click listener keeps selectedIds and
 * selectedPositions updated together, and selectionSubject publishes the selected count whenever
 * they change. convert sets the chapter count text, checkbox, cancel button and state icon from
 * downloadState and editMode.
 */
package app.framework.common.ui.download.manage

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.Glide
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R
import app.model.Download

class DownloadSelectAdapter :
    BaseQuickAdapter<Download, BaseViewHolder>(arrayListOf()) {

    var editMode = false
    /**
     * Selection is keyed by book id, which convert reads to set each checkbox.
     */
    val selectedIds = androidx.collection.ArraySet<Int>(0)
    val selectedPositions = androidx.collection.ArraySet<Int>(0)
    /**
     * The subject has no value until the first emit, because the constructor argument is only
     * stored in value.
     */
    val selectionSubject = Selection(0)

    fun clearSelection() {
        selectedIds.clear()
        selectedPositions.clear()
        selectionSubject.emit(0)
        notifyDataSetChanged()
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return createBaseViewHolder(parent, R.layout.item_download_list)
    }

    override fun getItem(position: Int): Download {
        // Subtracts the header count so an adapter position maps to an index in mData.
        return mData[position - headerLayoutCount]
    }

    override fun convert(holder: BaseViewHolder, item: Download) {
        holder.setText(R.id.download_item_book_name, item.bookName)
            .setText(R.id.download_item_book_subclass, item.subClassName)
            .setText(
                R.id.download_item_book_chapter_num,
                mContext.getString(
                    when (item.downloadState) {
                        // State 0 shows the downloaded text with downloadedChapterNum. State 1
                        // shows the to-be-downloaded text, and any other state shows the
                        // downloading text, both with downloadingChapterNum.
                        0 -> R.string.download_list_chapter_downloaded
                        1 -> R.string.download_list_chapter_to_be_downloaded
                        else -> R.string.download_list_chapter_downloading
                    },
                    when (item.downloadState) {
                        0 -> item.downloadedChapterNum
                        else -> item.downloadingChapterNum
                    }
                )
            )
            .setChecked(R.id.download_item_book_checkbox, selectedIds.contains(item.bookId))
            .setGone(R.id.download_item_state, !editMode && item.downloadState != 0)
            .setGone(R.id.download_item_cancel, !editMode && item.downloadState != 0)
            .setGone(R.id.download_item_book_checkbox, editMode)
            .addOnClickListener(R.id.download_item_cancel)

        val cover = holder.getView<ImageView>(R.id.download_item_book_cover)
        Glide.with(cover)
            .load(item.cover?.vert)
            .apply(RequestOptions.placeholderOf(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(cover)
        val stateIcon = holder.getView<ImageView>(R.id.download_item_state)
        // Every state other than 2 gets the pending icon, although rows in state 0 hide the icon.
        if (item.downloadState == 2) {
            stateIcon.setImageResource(R.drawable.ic_edit_download_state_downloading)
        } else {
            stateIcon.setImageResource(R.drawable.ic_edit_download_state_pending)
        }
    }

    inner class Selection<T : Any>(var value: T) {
        val subject = io.reactivex.subjects.BehaviorSubject.create<T>()

        fun emit(value: T) {
            subject.onNext(value)
        }
    }
}

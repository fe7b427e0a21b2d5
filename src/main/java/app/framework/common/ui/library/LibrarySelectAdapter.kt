package app.framework.common.ui.library

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import app.model.Book
import app.model.ExtendBookShelf

/**
 * The shelf grid: books, and folders (a row with bookId 0 whose books are in its list), with the
 * check marks of manage mode and the marks of downloaded books. Written from what LibraryFragment
 * and its click and subscription classes ask of it, in the form of LibraryFolderBookAdapter.
 */
class LibrarySelectAdapter : BaseQuickAdapter<ExtendBookShelf, BaseViewHolder>(
    R.layout.item_library_shelf_grid,
    ArrayList()
) {

    var isEditMode = false

    /** Ids of the checked books. */
    val selectedIds = linkedSetOf<Int>()

    /** The number of checked books, for the delete button and select-all. */
    val selectedCount = ObservableValue(0)

    /** Pushes a new checked count, as select-all does. */
    val selectionSubject = Consumer<Int> { selectedCount.update(it) }

    val selectListener = object : SelectListener {
        override fun onSelectCountChanged(count: Int) = selectedCount.update(count)
    }

    /** Books with downloaded chapters, marked on their covers. */
    val downloadingIds = mutableSetOf<Int>()

    /** The books of the empty shelf's recommend list. */
    @JvmField var recommendBooks: List<Book> = emptyList()

    interface SelectListener {
        fun onSelectCountChanged(count: Int)
    }

    class ObservableValue<T : Any>(initial: T) {
        val subject: BehaviorSubject<T> = BehaviorSubject.createDefault(initial)

        var value: T = initial
            set(value) {
                field = value
                subject.onNext(value)
            }

        fun update(value: T) {
            this.value = value
        }
    }

    fun clearSelection() {
        selectedIds.clear()
        selectedCount.update(0)
        // Payload 4 rebinds only the shadow and check box of each row.
        notifyItemRangeChanged(0, itemCount, 4)
    }

    /** Checks every book of the shelf (folders have no id of their own). */
    fun selectAll() {
        selectedIds.addAll(data.map { it.bookShelf.bookId }.filter { it != 0 })
        selectedCount.update(selectedIds.size)
        notifyItemRangeChanged(0, itemCount, 4)
    }

    fun setDownloadedIds(ids: List<Int>) {
        downloadingIds.clear()
        downloadingIds.addAll(ids)
        notifyDataSetChanged()
    }

    fun setRecommendBooks(books: List<Book>) {
        recommendBooks = books
    }

    override fun convert(helper: BaseViewHolder, item: ExtendBookShelf) {
        val folder = item.bookShelf.bookId == 0
        helper.setGone(R.id.library_book_root, !folder)
            .setGone(R.id.item_shelf_cover_wrap_folder, folder)
            .setVisible(R.id.item_shelf_shadow, isEditMode)
        if (folder) {
            helper.setText(R.id.item_shelf_name_folder, item.bookShelf.folderName)
                .setGone(R.id.tv_folder_select_count, item.shelfIndex != 0)
                .setText(R.id.tv_folder_select_count, item.shelfIndex.toString())
                .setGone(R.id.item_shelf_checkbox, false)
            return
        }
        item.bookShelf.run {
            helper.setText(R.id.item_shelf_name, bookName)
                .setGone(R.id.item_shelf_checkbox, true)
                .setChecked(R.id.item_shelf_checkbox, selectedIds.contains(bookId))
                .setGone(R.id.iv_updated_logo, bookUpdateState)
                .setGone(R.id.red_dot, bookUpdateState)
                .setGone(R.id.iv_download, downloadingIds.contains(bookId))
                .setProgress(R.id.read_progress, item.indexPosition, bookChapters)
            Glide.with(mContext)
                .load(cover?.vert)
                .apply(RequestOptions.placeholderOf(R.drawable.place_holder_cover).error(R.drawable.default_cover))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(helper.getView<ImageView>(R.id.item_shelf_cover))
            val showBadge = !bookUpdateState && badgeText.isNotEmpty()
            helper.setGone(R.id.badge, showBadge)
            if (showBadge) {
                helper.setText(R.id.badge, badgeText)
                val badge = helper.getView<TextView>(R.id.badge)
                badge.background?.mutate()?.setTint(Color.parseColor(badgeColor))
            }
        }
    }

    /**
     * Int payloads as in LibraryFolderBookAdapter: 0 the check box, 1 the folder count, 2 the
     * folder name, 3 the update marks, 4 edit mode.
     */
    override fun convertPayloads(helper: BaseViewHolder, item: ExtendBookShelf, payloads: MutableList<Any>) {
        for (payload in payloads) {
            if (payload !is Int) continue
            when (payload) {
                0 -> helper.setChecked(R.id.item_shelf_checkbox, selectedIds.contains(item.bookShelf.bookId))
                1 -> if (item.bookShelf.bookId == 0) {
                    helper.setGone(R.id.tv_folder_select_count, item.shelfIndex != 0)
                        .setText(R.id.tv_folder_select_count, item.shelfIndex.toString())
                }
                2 -> if (item.bookShelf.bookId == 0) {
                    helper.setText(R.id.item_shelf_name_folder, item.bookShelf.folderName)
                }
                3 -> helper.setGone(R.id.iv_updated_logo, item.bookShelf.bookUpdateState)
                    .setGone(R.id.red_dot, item.bookShelf.bookUpdateState)
                4 -> {
                    helper.setVisible(R.id.item_shelf_shadow, isEditMode)
                    helper.setChecked(R.id.item_shelf_checkbox, selectedIds.contains(item.bookShelf.bookId))
                }
            }
        }
    }
}

/*
 * Binds a folder's books into a grid and keeps the edit-mode selection state that the screen reads
 * and changes. convert does a full bind of each row. convertPayloads handles integer payloads 0 to
 * 4 as partial refreshes, and clearSelection uses payload 4 to repaint every row. Counts, search
 * state and rename events are published through ObservableValue, a BehaviorSubject that hands its
 * latest value to new subscribers.
 */
package app.framework.common.ui.library

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.core.graphics.drawable.DrawableCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R
import app.model.ExtendBookShelf

class LibraryFolderBookAdapter : BaseQuickAdapter<ExtendBookShelf, BaseViewHolder>(
  R.layout.item_library_folder_grid,
  ArrayList()
) {

  /**
   * Read on full binds and on payload 4 to show or hide each row's selection shadow.
   */
  var editMode = false
  var searchKey = ""
  /**
   * Holds the bookIds of checked rows; it starts with capacity 0.
   */
  val checkedIds = ArraySet<Int>(0)
  val searchState = ObservableValue<Pair<String, Int>>()
  val selectedCount = ObservableValue(0)
  val checkedFolders = mutableMapOf<String, Int>()
  val downloadedIds = mutableSetOf<Int>()
  /** The open folder's name, and each folder's position on the shelf, kept across a rename. */
  var folderName = ""
  val folderIndexes = mutableMapOf<String, Int>()
  val renameNotifier = ObservableValue<Pair<String, Int>>()

  /**
   * update publishes without changing value, so after update(5) value still holds what was last
   * assigned.
   */
  inner class ObservableValue<T : Any>(initial: T? = null) {
    // A value given to the constructor is stored without running the setter, so it is not emitted.
    // selectedCount.value is 0, but subscribers receive nothing until the first update or
    // assignment.
    val subject = io.reactivex.subjects.BehaviorSubject.create<T>()

    // Setting the value publishes it, as update does.
    var value: T? = initial
      set(value) {
        field = value
        value?.let { subject.onNext(it) }
      }

    fun update(value: T) {
      subject.onNext(value)
    }
  }

  /**
   * Publishes a count of 0 and the current search key with 0. The range starts at 0 and spans
   * itemCount, so it also covers header positions.
   */
  fun clearSelection() {
    checkedIds.clear()
    selectedCount.update(0)
    checkedFolders.clear()
    searchState.update(
      Pair(
        searchKey,
        0
      )
    )
    notifyItemRangeChanged(0, itemCount, 4)
  }

  override fun convert(helper: BaseViewHolder, item: ExtendBookShelf) {
    helper.adapterPosition
    // In this adapter's helper, setGone(id, true) shows the view and false makes it GONE;
    // setVisible(false) makes it INVISIBLE.
    helper.setGone(R.id.library_book_root, true)
    item.bookShelf.run {
      helper.setText(R.id.item_shelf_name, bookName)
        .setChecked(R.id.item_shelf_checkbox, this@LibraryFolderBookAdapter.checkedIds.contains(bookId))
        .setVisible(R.id.item_shelf_shadow, editMode)
        .setGone(R.id.iv_updated_logo, bookUpdateState)
        .setGone(R.id.red_dot, bookUpdateState)
        .setGone(R.id.iv_download, downloadedIds.contains(bookId))
        .setProgress(R.id.read_progress, item.indexPosition, item.bookShelf.bookChapters)

      Glide.with(mContext)
        .load(cover?.vert)
        .apply(
          RequestOptions.placeholderOf(R.drawable.place_holder_cover)
            .error(R.drawable.default_cover)
        )
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(helper.getView<ImageView>(R.id.item_shelf_cover))
      (bookUpdateState.not() && badgeText.isNotEmpty()).also { visible ->
        helper.setGone(R.id.badge, visible)

        if (visible) {
          helper.setText(R.id.badge, badgeText)
          val badge = helper.getView<TextView>(R.id.badge)
          DrawableCompat.setTint(DrawableCompat.wrap(badge.background).mutate(), Color.parseColor(badgeColor))
        }
      }
    }
  }

  /**
   * Payloads that are not Int are ignored. Codes 1 and 2 act only on rows whose bookId is 0. For
   * example, payload 1 with shelfIndex 3 shows "3", and with shelfIndex 0 the count is hidden.
   */
  override fun convertPayloads(helper: BaseViewHolder, item: ExtendBookShelf, payloads: MutableList<Any>) {
    for (payload in payloads) {
      if (payload is Int) {
        when (payload) {
          0 -> helper.setChecked(R.id.item_shelf_checkbox, checkedIds.contains(item.bookShelf.bookId))
          1 -> if (item.bookShelf.bookId == 0) {
            helper.setGone(R.id.tv_folder_select_count, item.shelfIndex != 0)
              .setText(R.id.tv_folder_select_count, item.shelfIndex.toString())
          }
          2 -> if (item.bookShelf.bookId == 0) {
            helper.setText(R.id.item_shelf_name_folder, item.bookShelf.folderName)
          }
          4 -> {
            helper.setVisible(R.id.item_shelf_shadow, editMode)
            helper.setChecked(R.id.item_shelf_checkbox, checkedIds.contains(item.bookShelf.bookId))
          }
          3 -> helper.setGone(R.id.iv_updated_logo, item.bookShelf.bookUpdateState)
            .setGone(R.id.red_dot, item.bookShelf.bookUpdateState)
        }
      }
    }
  }

  /**
   * Subtracts the header count so adapter positions map into mData; with one header, position 1
   * returns mData[0].
   */
  override fun getItem(position: Int): ExtendBookShelf {
    return mData[position - headerLayoutCount] as ExtendBookShelf
  }
}

/*
 * Handles taps on the folder book list. In edit mode a tap toggles the book's id in the adapter's
 * checked set, keeps a checked count per search key, publishes that count to the search state
 * subject and updates the selected total. Outside edit mode it opens the reader for the book, or
 * shows a warning for sections 3 and 6.
 */
package app.framework.common.ui.library

import android.widget.Toast
import android.view.View
import app.framework.common.ui.reader.ReaderActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ficcaopop.com.R
import app.model.ExtendBookShelf

class LibraryItemClickListener2(val fragment: LibraryFragment) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (fragment.mBinding.selectGroup.visibility == View.VISIBLE) {
            // 编辑模式: 选中/取消选中
            with(fragment.folderBookAdapter) {
                // Header views shift adapter positions, so the header count is subtracted to index
                // the data list.
                val item = data[position - headerLayoutCount] as ExtendBookShelf
                val isChecked = checkedIds.contains(item.bookShelf.bookId)
                if (isChecked) {
                    checkedIds.remove(item.bookShelf.bookId)
                    // Per-key counts are kept only while a search key is set; unchecking with no
                    // stored count records 0.
                    if (searchKey.isNotEmpty()) {
                        val num = checkedFolders[searchKey]
                        if (num == null) {
                            checkedFolders[searchKey] = 0
                        } else {
                            checkedFolders[searchKey] = num - 1
                        }
                    }
                } else {
                    checkedIds.add(item.bookShelf.bookId)
                    // Example: checking two books under one key stores 1, then 2.
                    if (searchKey.isNotEmpty()) {
                        val num = checkedFolders[searchKey]
                        if (num == null) {
                            checkedFolders[searchKey] = 1
                        } else {
                            checkedFolders[searchKey] = num + 1
                        }
                    }
                }
                if (searchKey.isNotEmpty()) {
                    checkedFolders[searchKey]?.let {
                        searchState.subject.onNext(Pair(searchKey, it))
                    }
                }
                // The total is the size of the checked set, so tapping the same book twice
                // restores the earlier total.
                selectedCount.value = checkedIds.size
                // The payload asks for a partial rebind of just this row.
                notifyItemChanged(position, 0)
            }
        } else {
            val book = (fragment.folderBookAdapter.data[position] as ExtendBookShelf).bookShelf
            val bookId = (fragment.folderBookAdapter.data[position] as ExtendBookShelf).bookShelf.bookId
            // A book id of 0 opens nothing.
            if (bookId == 0) return
            // Books of sections 3 and 6 show a warning instead of opening the reader
            when (book.sectionId) {
                3, 6 ->
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.library_warn_comic), Toast.LENGTH_SHORT).show()
                else -> {
                    ReaderActivity.start(fragment.requireContext(), bookId, source = "library")
                }
            }
        }
    }
}

/*
 * Handles taps on the shelf grid, reading the tapped entry from fragment.selectAdapter rather than
 * from the adapter argument. While the select group is visible, a book entry toggles its
 * selection. Outside selection mode, a book opens ReaderActivity, unless its sectionId is 3 or 6,
 * in which case a toast is shown. A folder entry (bookId 0) loads its books into the folder list
 * and shows the folder view.
 */
package app.framework.common.ui.library

import android.widget.Toast
import android.view.View
import app.framework.common.ui.reader.ReaderActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ficcaopop.com.R
import app.model.ExtendBookShelf

class LibraryItemClickListener(private val fragment: LibraryFragment) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The when has only an else branch, so every clicked view takes the same path.
        when (view){
            else ->{
                val bookShelfItem = fragment.selectAdapter.data[position] as ExtendBookShelf
                val bookId = (fragment.selectAdapter.data[position] as ExtendBookShelf).bookShelf.bookId
                if (bookId != 0) {
                    if(fragment.mBinding.selectGroup.visibility == View.VISIBLE){
                        // Toggle the selection of the clicked book
                        val selectAdapter = fragment.selectAdapter
                        val item = selectAdapter.data[position] as ExtendBookShelf
                        if (selectAdapter.selectedIds.contains(item.bookShelf.bookId)) {
                            selectAdapter.selectedIds.remove(item.bookShelf.bookId)
                        } else {
                            selectAdapter.selectedIds.add(item.bookShelf.bookId)
                        }
                        // The new selection count is reported first, then only this row is
                        // rebound, with payload 0.
                        selectAdapter.selectListener.onSelectCountChanged(selectAdapter.selectedIds.size)
                        selectAdapter.notifyItemChanged(position, 0)
                    } else {
                        if(bookShelfItem.bookShelf.sectionId == 3 || bookShelfItem.bookShelf.sectionId == 6){
                            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.library_warn_comic), Toast.LENGTH_SHORT).show()
                        }else{
                            ReaderActivity.start(fragment.requireContext(), bookId, source = "library")
                        }
                    }
                } else {
                    // The folder name is saved on the fragment before being copied to the adapter
                    // and callback below.
                    fragment.folderName = (fragment.selectAdapter.data[position] as ExtendBookShelf).bookShelf.folderName
                    // The folder list scrolls back to the top when isGridNotAligned reports true,
                    // before its data is replaced.
                    if(fragment.isGridNotAligned(fragment.mBinding.folderRv)){
                        fragment.mBinding.folderRv.scrollToPosition(0)
                    }
                    fragment.folderBookAdapter.setNewData((fragment.selectAdapter.data[position] as ExtendBookShelf).list)
                    fragment.folderBookAdapter.folderName = fragment.folderName
                    // cardItemTouchHelperCallback2 gets the same name, so drags inside this folder
                    // report it to onChapterChanged.
                    fragment.cardItemTouchHelperCallback2.folderName = (fragment.selectAdapter.data[position] as ExtendBookShelf).bookShelf.folderName
                    fragment.folderBookAdapter.searchKey = fragment.folderName
                    // In manage mode the folder name is hidden, and otherwise it is shown. In both
                    // cases the close control stays hidden and editing stays off.
                    if(fragment.manageMode){
                        fragment.updateFolderNameView(showName = false, showClose = false, edit = false)
                    } else {
                        fragment.updateFolderNameView(showName = true, showClose = false, edit = false)
                    }

                    // Showing bgFolderView is the final step, after the list and labels are set.
                    fragment.mBinding.bgFolderView.visibility = View.VISIBLE
                }
            }
        }
    }
}

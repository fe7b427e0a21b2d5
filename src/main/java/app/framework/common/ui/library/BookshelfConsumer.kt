/*
 * Applies a new shelf list to the main adapter. It diffs against the old list when both lists have
 * items and replaces the data outright otherwise. If the folder view is open, it closes when its
 * folder is gone, or else the folder's books are diffed in place. An empty result shows the empty
 * view, drops the decoration, hides edit, requests recommendations and leaves manage mode. A
 * non-empty result restores the decoration and, outside manage mode, enables editing and may show
 * the long-click guide.
 */
package app.framework.common.ui.library

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import app.model.ExtendBookShelf
import com.ficcaopop.com.R

class BookshelfConsumer(private val owner: LibraryFragment) : (List<ExtendBookShelf>) -> Unit {
    override fun invoke(data: List<ExtendBookShelf>) {
        // 首先需要判断adapter的内容，然后是否需要进行数据刷刷新
        val oldData = owner.mAdapter.data

        // A diff needs items on both sides, so an empty old or new list goes through setNewData
        // instead. Passing true lets DiffUtil detect moved items.
        if (oldData.isNotEmpty() && data.isNotEmpty()) {
            val diffResult = DiffUtil.calculateDiff(BookDiffCallback(oldData, data), true)
            owner.mAdapter.setNewDiffData(diffResult, data)
        } else {
            owner.mAdapter.setNewData(data)
        }

        // 如果此时创建文件夹视图已经存在，需要更新一下视图
        val bgFolderView = owner.mBinding.bgFolderView
        if (bgFolderView.isVisible && data.firstOrNull { it.bookShelf.folderName == owner.folderName } == null) {
            bgFolderView.isVisible = false
        } else if (bgFolderView.isVisible) {
            data.firstOrNull { it.bookShelf.folderName == owner.folderName }?.apply {
                val oldFolderData = owner.mFolderBooksAdapter.data
                val diffResult = DiffUtil.calculateDiff(BookDiffCallback(oldFolderData, list), true)
                owner.mFolderBooksAdapter.setNewDiffData(diffResult, list)
            }
        }

        // This reads the adapter after the update above, so it reflects the new data.
        if (owner.mAdapter.data.isEmpty()) {
            owner.mAdapter.emptyView = owner.libraryEmptyView
            owner.mBinding.shelfList.removeItemDecoration(owner.itemDecoration)
            owner.mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_edit).isVisible = false
            owner.mainViewModel.canEdit = false
            owner.mBinding.shelfList.scrollToPosition(0)
            owner.libraryViewModel.requestRecommendListBooks()
            owner.exitManageMode()
        } else {
            // 重新设置之前被移除的分割线
            if (owner.mBinding.shelfList.itemDecorationCount == 0) {
                owner.mBinding.shelfList.addItemDecoration(owner.itemDecoration)
            }
            if (!owner.manageMode) {
                owner.mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_edit).isVisible = true
                owner.mainViewModel.canEdit = true
                owner.mStateHelper.showContent()
                if (!owner.libraryViewModel.settings.isLongClickGuideShown()) {
                    // If the flag is already set, the guide is shown at once. Otherwise the flag
                    // is set first and the guide is posted 200 ms later, so a delivery that
                    // arrives in the meantime calls it directly instead of posting another one.
                    if (owner.longClickGuideShowing) {
                        owner.showLongClickGuide()
                    } else {
                        owner.longClickGuideShowing = true
                        owner.mBinding.shelfList.postDelayed({
                            owner.showLongClickGuide()
                        }, 200)
                    }
                }
            }
        }
    }

}

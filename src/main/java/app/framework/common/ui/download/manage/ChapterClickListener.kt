/*
 * Routes a tap on a download row. While the selection group is visible, the tap toggles that row's
 * selection; otherwise a row in state 0 opens the reader for its book. Toggling updates the
 * adapter's id and position sets together and publishes the new selected count.
 */
package app.framework.common.ui.download.manage

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.framework.common.ui.reader.ReaderActivity

class ChapterClickListener(private val fragment: ChapterDownloadManageFragment) :
    OnItemClickListener() {
    override fun onSimpleItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (fragment.mBinding.selectGroup.visibility == View.VISIBLE) {
            fragment.adapter.checkSelection(position)
        } else if (fragment.adapter.data[position].downloadState == 0) {
            ReaderActivity.start(fragment.requireContext(), fragment.adapter.data[position].bookId)
        }
    }
}

private fun DownloadSelectAdapter.checkSelection(position: Int) {
    val item = getItem(position)
    if (selectedIds.contains(item.bookId)) {
        selectedIds.remove(item.bookId)
        selectedPositions.remove(position)
    } else {
        selectedIds.add(item.bookId)
        selectedPositions.add(position)
    }
    // Subscribers receive the count after the sets change, so the count already includes this tap.
    selectionSubject.emit(selectedIds.size)
    // Only the tapped row is rebound, which refreshes its checkbox.
    notifyItemChanged(position)
}

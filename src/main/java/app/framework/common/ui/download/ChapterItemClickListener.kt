/*
 * Handles a tap on the chapter download list: for a ChapterDownloadItem it moves the adapter's
 * selection to the tapped row, redraws the rows that lost and gained it, and has the fragment show
 * that chapter's info.
 */
package app.framework.common.ui.download

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.model.ChapterDownloadItem

class ChapterItemClickListener(
    private val fragment: ChapterDownloadFragment
) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        adapter?.data?.get(position)?.let {
            if (it is ChapterDownloadItem) {
                val downloadAdapter = fragment.adapter
                if (position != downloadAdapter.selectedPosition) {
                    // The old position is saved before it is overwritten so both rows get redrawn;
                    // tapping the already selected row only shows the info.
                    val selectedPosition = downloadAdapter.selectedPosition
                    downloadAdapter.selectedPosition = position
                    downloadAdapter.notifyItemChanged(selectedPosition)
                    downloadAdapter.notifyItemChanged(downloadAdapter.selectedPosition)
                }
                fragment.showChapterInfo(it)
            }
        }
    }
}

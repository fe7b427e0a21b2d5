package app.framework.common.ui.library

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import feedback.LongClickFeedback
import group.deny.app.analytics.AnalyticsRegistry
import model.ExtendBookShelf

/**
 * Folder version of the long-click flow: no folder-name check, dialog flagged true, and "dir"
 * logged as "true".
 */
class LibraryFolderLongClickListener(val fragment: LibraryFragment) : OnItemLongClickListener() {
    override fun onSimpleItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 编辑模式不能弹dialog
        if (fragment.binding.editLayout.visibility == View.VISIBLE) return
        val data = adapter.data
        // Positions past the end of the adapter data are ignored.
        if (data.size > position) {
            val book = data[position] as ExtendBookShelf
            LongClickFeedback.perform(fragment.requireContext())
            fragment.showBookInfoDialog(book, true)

            with(AnalyticsRegistry) {
                mFbLogger.b("lib_book_long_click", mapOf("dir" to "true"))
                mAnalytics.trackBookLongClick(true)
            }
        }
    }
}

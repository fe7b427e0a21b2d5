package app.framework.common.ui.library

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import feedback.LongClickFeedback
import group.deny.app.analytics.AnalyticsRegistry
import model.ExtendBookShelf

/**
 * Long-press on a shelf book opens the info dialog with the folder flag false.
 */
class LibraryBookLongClickListener(val fragment: LibraryFragment) : OnItemLongClickListener() {
    override fun onSimpleItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 编辑模式不能弹dialog
        if (fragment.binding.editLayout.visibility == View.VISIBLE) return
        val data = adapter.data
        // Positions past the end of the adapter data are ignored.
        if (data.size > position) {
            val book = data[position] as ExtendBookShelf
            // 已经是文件夹了,就不处理了
            if (!fragment.manageMode && fragment.folderNames.contains(book.bookShelf.folderName)) return
            LongClickFeedback.perform(fragment.requireContext())
            fragment.showBookInfoDialog(book, false)

            with(AnalyticsRegistry) {
                // The "dir" value matches the flag passed to showBookInfoDialog.
                mFbLogger.b("lib_book_long_click", mapOf("dir" to "false"))
                mAnalytics.trackBookLongClick(false)
            }
        }
    }
}

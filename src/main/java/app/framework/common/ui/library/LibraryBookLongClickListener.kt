/*
 * Handles a long press on a library book: outside edit mode and for a position inside the data, it
 * vibrates, opens the book info dialog with the folder flag false and logs the click to both
 * analytics loggers with dir false. Outside manage mode, an entry whose folder name is in the
 * fragment's folderNames is left alone.
 */
package app.framework.common.ui.library

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import android.view.HapticFeedbackConstants
import androidx.core.os.bundleOf
import group.deny.app.analytics.AnalyticsRegistry
import app.model.ExtendBookShelf

class LibraryBookLongClickListener(val fragment: LibraryFragment) : OnItemLongClickListener() {
    override fun onSimpleItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 编辑模式不能弹dialog
        if (fragment.mBinding.selectGroup.visibility == View.VISIBLE) return
        val data = adapter.data
        // Positions at or past the end of the data are ignored.
        if (data.size > position) {
            val book = data[position] as ExtendBookShelf
            // 已经是文件夹了,就不处理了
            if (!fragment.manageMode && fragment.folderNames.contains(book.bookShelf.folderName)) return
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            fragment.showBookInfoDialog(book, false)

            // Both loggers record the same click, tagged as not coming from a folder.
            with(AnalyticsRegistry) {
                mFbLogger.logEvent("lib_book_long_click", bundleOf("dir" to "false"))
                mAnalytics.libBookLongClick(false)
            }
        }
    }
}

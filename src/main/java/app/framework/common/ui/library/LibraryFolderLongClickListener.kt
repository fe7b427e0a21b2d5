/*
 * Works like the book long-click handler, but passes true as the dialog's folder flag, logs dir
 * true and skips the folder-name check.
 */
package app.framework.common.ui.library

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import android.view.HapticFeedbackConstants
import androidx.core.os.bundleOf
import group.deny.app.analytics.AnalyticsRegistry
import app.model.ExtendBookShelf

class LibraryFolderLongClickListener(val fragment: LibraryFragment) : OnItemLongClickListener() {
    override fun onSimpleItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 编辑模式不能弹dialog
        if (fragment.mBinding.selectGroup.visibility == View.VISIBLE) return
        val data = adapter.data
        // Positions at or past the end of the data are ignored.
        if (data.size > position) {
            val book = data[position] as ExtendBookShelf
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            fragment.showBookInfoDialog(book, true)

            with(AnalyticsRegistry) {
                mFbLogger.logEvent("lib_book_long_click", bundleOf("dir" to "true"))
                mAnalytics.libBookLongClick(true)
            }
        }
    }
}

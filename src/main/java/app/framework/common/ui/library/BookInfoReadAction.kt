/*
 * Handles the read entry of the book info dialog. It opens the reader on the book's id with
 * "library" as the source, without converting the id to a string, then logs the menu event twice.
 */
package app.framework.common.ui.library

import app.framework.common.ui.library.dialog.LibraryBookInfoDialog
import app.framework.common.ui.reader.ReaderActivity
import group.deny.app.analytics.AnalyticsRegistry
import app.model.ExtendBookShelf

class BookInfoReadAction(private val dialog: LibraryBookInfoDialog) : (ExtendBookShelf) -> Unit {
    override fun invoke(it: ExtendBookShelf) {
        ReaderActivity.start(dialog.requireContext(), it.bookShelf.bookId, source = "library")
        AnalyticsRegistry.mFbLogger.logEvent("lib_dia_menu_read", null)
        AnalyticsRegistry.mAnalytics.libDiaMenuRead()
    }
}

/*
 * Handles the detail entry of the book info dialog. It starts the book detail screen with the book
 * id as a string and "library" as the source, then logs the menu event to both analytics
 * registries.
 */
package app.framework.common.ui.library

import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog
import group.deny.app.analytics.AnalyticsRegistry
import app.model.ExtendBookShelf

class BookInfoDetailAction(private val dialog: LibraryBookInfoDialog) : (ExtendBookShelf) -> Unit {
    override fun invoke(it: ExtendBookShelf) {
        BookDetailActivity.start(dialog.requireContext(), it.bookShelf.bookId.toString(), "library")
        AnalyticsRegistry.mFbLogger.logEvent("lib_dia_menu_detail", null)
        AnalyticsRegistry.mAnalytics.libDiaMenuDetail()
    }
}

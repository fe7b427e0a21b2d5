/*
 * Handles the catalog entry of the book info dialog. It opens the book index screen for the chosen
 * shelf book, passing the book id as a string, and then logs the same menu event to both analytics
 * registries.
 */
package app.framework.common.ui.library

import app.framework.common.ui.bookdetail.index.BookIndexActivity
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog
import group.deny.app.analytics.AnalyticsRegistry
import app.model.ExtendBookShelf

class BookInfoCatalogAction(private val dialog: LibraryBookInfoDialog) :
    (ExtendBookShelf) -> Unit {

    override fun invoke(it: ExtendBookShelf) {
        BookIndexActivity.start(dialog.requireContext(), it.bookShelf.bookId.toString())
        AnalyticsRegistry.mFbLogger.logEvent("lib_dia_menu_catalog", null)
        AnalyticsRegistry.mAnalytics.libDiaMenuCatalog()
    }
}

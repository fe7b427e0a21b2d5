/*
 * Handles the delete entry of the book info dialog. It reuses the fragment's lazily created delete
 * dialog, points that dialog's callback at this one book, shows it with a hint read from the info
 * dialog's resources, and logs analytics.
 */
package app.framework.common.ui.library

import app.framework.common.ui.library.dialog.LibraryBookInfoDialog
import app.framework.common.ui.library.dialog.LibraryDeleteDialog
import com.ficcaopop.com.R
import group.deny.app.analytics.AnalyticsRegistry
import app.model.ExtendBookShelf

class BookInfoDeleteAction(
    private val fragment: LibraryFragment,
    private val dialog: LibraryBookInfoDialog
) : (ExtendBookShelf) -> Unit {
    override fun invoke(it: ExtendBookShelf) {
        val deleteDialog: LibraryDeleteDialog =
            fragment.deleteDialogLazy.value
                .apply {
                    // The callback is reassigned on each call, so the shared dialog always removes
                    // the book picked most recently; syncDelete comes from the dialog and is
                    // passed to updateShelf unchanged.
                    onDelete = { syncDelete: Boolean ->
                        fragment.libraryViewModel.updateShelf(
                            setOf(it.bookShelf.bookId),
                            syncDelete
                        )
                    }
                }
        deleteDialog.show(
            fragment.childFragmentManager,
            dialog.getString(R.string.dialog_book_info_delete_dialog_hint)
        )
        AnalyticsRegistry.mFbLogger.logEvent("lib_dia_menu_delete", null)
        AnalyticsRegistry.mAnalytics.libDiaMenuDelete()
    }
}

/*
 * Opens the book report dialog in chapter mode from the more dialog, hands its selected report
 * type to ChapterReportCallback, and then closes the reader menu.
 */
package app.framework.common.ui.reader

import android.os.Bundle
import app.framework.common.ui.bookdetail.BookReportDialog

class ReportChapterDialogCallback(
    private val dialogOwner: ReaderMoreDialog,
    private val fragment: ReaderFragment,
) : Function0<Unit> {
    override fun invoke() {
        val bookReportDialog = BookReportDialog()
        bookReportDialog.arguments =
            Bundle().apply { putBoolean("is_report_chapter", true) }
        bookReportDialog.onTypeSelected = ChapterReportCallback(fragment)
        // The dialog is shown on the more dialog's parent fragment manager without a tag.
        bookReportDialog.show(dialogOwner.parentFragmentManager, null)
        fragment.closeMenu()
    }
}

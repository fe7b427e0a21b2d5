package app.framework.common.ui.bookdetail

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.comment.dialog.CommentReportDialog
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/**
 * Reports: Report on the detail's toolbar lists the book's report options; picking one files the
 * report. A comment's report, and the book report of the copyright row, are sent too.
 */
class BookInfringementReportDialogTest : AppTest() {

    @Test
    fun pickingAReportOptionFilesAReportOnTheBook() {
        AppTestHost.logIn("kai@detail.example")
        RepositoryProvider.createCommentRepository().sendComments(101, 0, 1, "Too many cliffhangers", 0).blockingGet()
        val detail = DetailSteps.openBook()

        detail.requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_book_detail_report, 0)
        val dialog = { AppTestHost.dialogOf<BookInfringementReportDialog>(detail) }
        assertTrue(AppTestHost.idleUntil { dialog()?.let { "Copyright infringement" in AppTestHost.texts(it) } == true })
        AppTestHost.tap(dialog()!!, "Copyright infringement")

        assertTrue(AppTestHost.idleUntil { "book_content 101" in AppTestHost.backend.reports() })

        // A comment's report is thanked as sent.
        DetailSteps.row(detail) { it.id == R.id.comment_report }.performClick()
        assertTrue(AppTestHost.idleUntil { AppTestHost.dialogOf<CommentReportDialog>(detail) != null })
        val toasts = ShadowToast.shownToastCount()
        AppTestHost.dialogOf<CommentReportDialog>(detail)!!.requireViewById<View>(R.id.comment_report_type1).performClick()
        AppTestHost.dialogOf<CommentReportDialog>(detail)!!.requireViewById<View>(R.id.btn_report).performClick()
        assertTrue(AppTestHost.idleUntil { ShadowToast.shownToastCount() > toasts })
        assertEquals(detail.getString(R.string.report_book_success), ShadowToast.getTextOfLatestToast())

        // The copyright row's report entry opens the book report, whose Report files one on the book.
        val report = detail.getString(R.string.detail_report_book)
        AppTestHost.tap(DetailSteps.row(detail) { it is TextView && it.text.toString() == report })
        val book = { AppTestHost.dialogOf<BookReportDialog>(detail) }
        assertTrue(AppTestHost.idleUntil { book() != null })
        book()!!.requireViewById<View>(R.id.book_report_type1).performClick()
        book()!!.requireViewById<View>(R.id.book_report_button).performClick()
        assertTrue(AppTestHost.idleUntil { AppTestHost.backend.reports().count { it == "book_content 101" } == 2 })
    }
}

package app.framework.common.ui.bookdetail

import androidx.appcompat.widget.Toolbar
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test

/** Reports (J25): Report on the detail's toolbar lists the book's report options; picking one files the report. */
class BookInfringementReportDialogTest : AppTest() {

    @Test
    fun pickingAReportOptionFilesAReportOnTheBook() {
        AppTestHost.logIn("kai@detail.example")
        val detail = DetailSteps.openBook()

        detail.requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_book_detail_report, 0)
        val dialog = { AppTestHost.dialogOf<BookInfringementReportDialog>(detail) }
        assertTrue(AppTestHost.idleUntil { dialog()?.let { "Copyright infringement" in AppTestHost.texts(it) } == true })
        AppTestHost.tap(dialog()!!, "Copyright infringement")

        assertTrue(AppTestHost.idleUntil { "book_content 101" in AppTestHost.backend.reports() })
    }
}

package app.framework.common.ui.bookdetail

import androidx.appcompat.widget.Toolbar
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reports (J25): Report on the detail's toolbar lists the book's report options; picking one files the report. */
@RunWith(RobolectricTestRunner::class)
class BookInfringementReportDialogTest : AppTest() {

    @Test
    fun pickingAReportOptionFilesAReportOnTheBook() {
        AppTestHost.logIn("kai@detail.example")
        val detail = DetailSteps.openBook()

        detail.requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_book_detail_report, 0)
        var option: android.view.View? = null
        assertTrue(AppTestHost.idleUntil {
            val dialog = detail.infringementDialog()?.dialog?.window?.decorView
            option = dialog?.let { AppTestHost.find(it) { v -> v is android.widget.TextView && v.text == "Copyright infringement" } }
            option != null
        })
        (option!!.parent as android.view.View).performClick()

        assertTrue(AppTestHost.idleUntil { "book_content 101" in AppTestHost.backend.reports() })
    }

    private fun BookDetailActivity.infringementDialog() = supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<BookInfringementReportDialog>().firstOrNull()
}

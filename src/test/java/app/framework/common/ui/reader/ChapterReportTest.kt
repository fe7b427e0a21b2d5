package app.framework.common.ui.reader

import android.view.View
import androidx.appcompat.widget.Toolbar
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.BookReportDialog
import com.ficcaopop.com.R
import group.deny.app.reader.BookPageView2
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Reporting a chapter problem (J37): the reader's more menu opens the report, the picked problem
 * goes to the backend, and the reported chapter is hidden for this reader.
 */
@RunWith(RobolectricTestRunner::class)
class ChapterReportTest : AppTest() {

    @Test
    fun aReportedChapterIsHiddenForTheReader() {
        val email = "report@reader.example"
        AppTestHost.logIn(email)
        val activity = AppTestHost.open<ReaderActivity>("ficcaopop://navigator/novel/read/101/101002")
        val page = activity.requireViewById<BookPageView2>(R.id.reader_page_view)
        assertTrue(AppTestHost.idleUntil { page.chapterItem?.index == 101002 })

        activity.requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.more, 0)
        assertTrue(AppTestHost.idleUntil { activity.supportFragmentManager.findFragmentByTag("IssueReportDialog")?.isResumed == true })
        val more = activity.supportFragmentManager.findFragmentByTag("IssueReportDialog")!!
        more.requireView().requireViewById<View>(R.id.reader_more_report).performClick()
        assertTrue(AppTestHost.idleUntil { activity.supportFragmentManager.fragments.any { it is BookReportDialog && it.isResumed } })
        val report = activity.supportFragmentManager.fragments.filterIsInstance<BookReportDialog>().single()
        report.requireView().requireViewById<View>(R.id.book_report_type1).performClick()
        report.requireView().requireViewById<View>(R.id.book_report_button).performClick()

        val users = RepositoryProvider.createUserRepository()
        assertTrue(AppTestHost.idleUntil { 101002 in users.getShieldChapterIds(101) })
    }
}

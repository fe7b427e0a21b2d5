package app.framework.common.ui.reader

import android.view.View
import androidx.appcompat.widget.Toolbar
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.BookReportDialog
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/**
 * Reporting a chapter problem: the reader's more menu (its close mark closes it) opens the
 * report, the picked problem goes to the backend, the dialog closes with a word of thanks, and the
 * reported chapter is hidden for this reader.
 */
class ChapterReportTest : AppTest() {

    @Test
    fun aReportedChapterIsHiddenForTheReader() {
        AppTestHost.logIn("report@reader.example")
        val activity = AppTestHost.open<ReaderActivity>("ficcaopop://navigator/novel/read/101/101002")
        val page = AppTestHost.readerPage(activity) { it.chapterItem?.index == 101002 }

        activity.requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.more, 0)
        val fragments = activity.supportFragmentManager
        assertTrue(AppTestHost.idleUntil { fragments.findFragmentByTag("IssueReportDialog")?.isResumed == true })
        // Its close mark closes it; opened again, it offers the report.
        AppTestHost.tap(fragments.findFragmentByTag("IssueReportDialog")!!.requireView().requireViewById(R.id.reader_more_close))
        assertTrue(AppTestHost.idleUntil { fragments.findFragmentByTag("IssueReportDialog") == null })
        activity.requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.more, 0)
        assertTrue(AppTestHost.idleUntil { fragments.findFragmentByTag("IssueReportDialog")?.isResumed == true })
        fragments.findFragmentByTag("IssueReportDialog")!!.requireView().requireViewById<View>(R.id.reader_more_report).performClick()
        val report = { fragments.fragments.filterIsInstance<BookReportDialog>().firstOrNull { it.isResumed }?.requireView() }
        assertTrue(AppTestHost.idleUntil { report() != null })
        report()!!.requireViewById<View>(R.id.book_report_type1).performClick()
        report()!!.requireViewById<View>(R.id.book_report_button).performClick()

        val users = RepositoryProvider.createUserRepository()
        assertTrue(AppTestHost.idleUntil { 101002 in users.getShieldChapterIds(101) })
        // The dialog closed with a word of thanks, and the page no longer shows the chapter.
        assertTrue(AppTestHost.idleUntil {
            report() == null && ShadowToast.getTextOfLatestToast() == activity.getString(R.string.report_book_success)
        })
        assertTrue(AppTestHost.idleUntil { page.chapterItem!!.isPlaceholderPage })
    }
}

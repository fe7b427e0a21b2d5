package app.framework.common.ui.reader

import com.ficcaopop.com.R
import group.deny.app.reader.BookPageView2
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Reading a book (J32): the reader's deep link for a seeded book loads its first chapter from the
 * backend and puts that chapter's text on the page.
 */
class ReaderActivityTest : AppTest() {

    @Test
    fun theReaderShowsTheFirstChapterOfASeededBook() {
        val activity = AppTestHost.open<ReaderActivity>("ficcaopop://navigator/novel/read/101")
        val page = { activity.requireViewById<BookPageView2>(R.id.reader_page_view).chapterItem?.content.orEmpty() }

        assertTrue(AppTestHost.idleUntil { "Ren was eleven" in page() })
    }
}

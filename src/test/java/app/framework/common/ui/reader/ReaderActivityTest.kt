package app.framework.common.ui.reader

import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Reading a book (J32): the reader's deep link for a seeded book opens its first chapter at its
 * first page, and paging on goes through the free chapters into the paid one, which shows locked
 * with its unlock panel (J35).
 */
class ReaderActivityTest : AppTest() {

    @Test
    fun theReaderOpensABookAtItsStartAndPagesOnToItsPaidChapter() {
        val activity = AppTestHost.open<ReaderActivity>("ficcaopop://navigator/novel/read/777")
        val first = AppTestHost.readerPage(activity) { it.chapterItem?.index == 777001 }.chapterItem!!
        assertTrue("The last ferry of the night" in first.content)
        assertEquals(0, first.pageIndex)

        val page = AppTestHost.readerPage(activity) {
            if (it.chapterItem?.index == 777001) AppTestHost.touch(it, it.width - 1f, it.height / 3f)
            it.chapterItem?.index == 777002
        }
        // The paid chapter waits locked behind the free ones; a turn past their end shows it with its unlock panel.
        assertTrue(AppTestHost.idleUntil { page.nextChapter?.index == 777003 && page.nextChapter!!.isRecommendPage })
        AppTestHost.touch(page, page.width - 1f, page.height / 3f)
        assertEquals(777003, page.chapterItem!!.index)
        assertTrue(AppTestHost.readerPage(activity) { true }.unlockItem?.unlockDrawable != null)
    }
}

package app.framework.common.ui.reader

import android.graphics.drawable.ColorDrawable
import app.reader.layout.Page
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * Reading a book: the reader's deep link for a seeded book opens its first chapter at its
 * first page, the cover with the book's name, and paging on goes through the free chapters into
 * the paid one, which shows locked with its unlock panel; turned back from there at once, it
 * shows the chapter before; turned back from chapter 2, chapter 1 shows its last page, then its cover.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a device, so chapter 1 takes several pages
class ReaderActivityTest : AppTest() {

    @Test
    fun theReaderOpensABookAtItsStartAndPagesOnToItsPaidChapter() {
        val activity = AppTestHost.open<ReaderActivity>("ficcaopop://navigator/novel/read/777")
        val first = AppTestHost.readerPage(activity) { it.chapterItem?.index == 777001 }.chapterItem!!
        assertTrue("The last ferry of the night" in first.content)
        assertEquals(0, first.pageIndex)
        // That page is the book's cover, its name drawn under it.
        AppTestHost.readerPage(activity) { it.coverItem?.textLines?.isNotEmpty() == true }
        // Behind it the cover's background image fills the page: a corner shows it, not the page's colour.
        val cover = AppTestHost.readerPage(activity) { true }
        assertNotEquals((cover.backgroundDrawable as ColorDrawable).color, cover.pageBitmap!!.getPixel(1, 1))

        val page = AppTestHost.readerPage(activity) {
            if (it.chapterItem?.index == 777001) AppTestHost.touch(it, it.width - 1f, it.height / 3f)
            it.chapterItem?.index == 777002
        }
        // The paid chapter waits locked behind the free ones; a turn past their end shows it with its unlock panel.
        assertTrue(AppTestHost.idleUntil { page.nextChapter?.index == 777003 && page.nextChapter!!.isRecommendPage })
        AppTestHost.touch(page, page.width - 1f, page.height / 3f)
        assertEquals(777003, page.chapterItem!!.index)
        assertTrue(AppTestHost.readerPage(activity) { true }.unlockItem?.unlockDrawable != null)

        // Paged on without a pause for the chapters on their way, and turned back as soon as the unlock
        // panel shows, the reader goes back to the chapter before the paid one.
        val fast = AppTestHost.readerPage(AppTestHost.open<ReaderActivity>("ficcaopop://navigator/novel/read/777/777001")) { it.nextChapter?.index == 777002 }
        while (fast.chapterItem!!.index != 777002 || fast.chapterItem!!.hasNextPage()) AppTestHost.touch(fast, fast.width - 1f, fast.height / 3f)
        AppTestHost.touch(fast, fast.width - 1f, fast.height / 3f)
        assertTrue(AppTestHost.idleUntil { fast.chapterItem?.index == 777003 && fast.unlockItem != null })
        AppTestHost.touch(fast, 1f, fast.height / 3f)
        assertEquals(777002, fast.chapterItem!!.index)

        // Turned back from chapter 2's first page, the reader shows chapter 1's last page, and turned
        // on back, chapter 1 begins with its cover page again.
        val back = AppTestHost.readerPage(AppTestHost.open<ReaderActivity>("ficcaopop://navigator/novel/read/777/777002")) { it.prevChapter?.index == 777001 }
        AppTestHost.touch(back, 1f, back.height / 3f)
        assertEquals(777001, back.chapterItem!!.index)
        assertEquals(back.chapterItem!!.pageCount - 1, back.chapterItem!!.pageIndex)
        while (back.chapterItem!!.index != 777001 || back.chapterItem!!.hasPrevPage()) AppTestHost.touch(back, 1f, back.height / 3f)
        assertTrue(back.chapterItem!!.pages[0] is Page.EmptyPage)
    }
}

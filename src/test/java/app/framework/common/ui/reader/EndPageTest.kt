package app.framework.common.ui.reader

import app.framework.common.ui.reader.end.EndActivity
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CountDownLatch

/**
 * The book's end page: turning past the last page of a book opens the end page, which loads
 * the book from the backend and shows its name, and its status row (To be continued), also when
 * that row's answer comes after the rest of the page is shown.
 */
class EndPageTest : AppTest() {

    @Test
    fun turningPastTheLastPageOpensTheEndPageOfTheBook() {
        val statusAnswer = CountDownLatch(1)
        AppTestHost.backend.hold("v1/book.getBookInfoByBookLastPage", statusAnswer)
        val activity = AppTestHost.open<ReaderActivity>("ficcaopop://navigator/novel/read/104/104003")
        val page = AppTestHost.readerPage(activity) { it.chapterItem?.index == 104003 }

        AppTestHost.touch(page, page.width - 1f, page.height / 3f)
        val end = AppTestHost.next<EndActivity>(activity)

        assertTrue(AppTestHost.idleUntil { "The Quiet Room at Ashcombe" in AppTestHost.texts(end) })
        // The book's status row, from an answer that may come before the page listens, or after its
        // other rows fill the screen.
        assertTrue(AppTestHost.idleUntil { "You may also like" in AppTestHost.texts(end) })
        statusAnswer.countDown()
        assertTrue(AppTestHost.idleUntil { "To be continued" in AppTestHost.texts(end) })
    }
}

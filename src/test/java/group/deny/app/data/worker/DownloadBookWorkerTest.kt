package group.deny.app.data.worker

import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.reader.ReaderActivity
import com.elritix.data.BookDataRepository
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Background book caching: an unlock in the reader ends in the book's status going Empty, on
 * which SubscribeBookResultHandler enqueues DownloadBookWorker; the worker fetches the chapters the
 * user has bought into the chapter cache.
 */
class DownloadBookWorkerTest : AppTest() {

    @Test
    fun anUnlockInTheReaderCachesTheBoughtChapters() {
        val email = "ines@reader.example"
        AppTestHost.logIn(email)
        AppTestHost.backend.setWallet(email, 20, 0)
        AppTestHost.freshWorkManager(listOf("DownloadBookWorker"))
        val page = AppTestHost.readerPage(AppTestHost.open<ReaderActivity>("ficcaopop://navigator/novel/read/101/101004")) { it.unlockItem != null }
        val unlock = page.unlockItem!!.unlockDrawable!!.chapterButtonRect
        AppTestHost.touch(page, unlock.centerX(), unlock.centerY())

        AppTestHost.awaitWork("DownloadBookWorker")
        val books = RepositoryProvider.createBookRepository() as BookDataRepository
        assertTrue("101004" in books.getCachedChapterIds(101).blockingFirst())
    }
}

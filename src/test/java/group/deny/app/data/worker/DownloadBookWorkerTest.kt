package group.deny.app.data.worker

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.workDataOf
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.library.LibraryTab
import com.elritix.data.BookDataRepository
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import worker.BackgroundWorkUtil

/**
 * Background book caching (J47): DownloadBookWorker, enqueued as the reader enqueues it after an
 * unlock, fetches the chapters the reader may open (the free ones) into the chapter cache.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadBookWorkerTest {

    @Test
    fun theFreeChaptersOfTheBookAreCached() {
        LibraryTab.login("ines@reader.example")
        LibraryTab.freshWorkManager("DownloadBookWorker")
        val request = OneTimeWorkRequestBuilder<DownloadBookWorker>()
            .setInputData(workDataOf("book_id" to 101, "ignore_cache" to false, "subscribe_only" to false))
            .addTag("101").build()
        BackgroundWorkUtil.workManager.beginUniqueWork("101", ExistingWorkPolicy.REPLACE, request).enqueue()

        assertTrue(AppTestHost.idleUntil(20_000) {
            BackgroundWorkUtil.workManager.getWorkInfoById(request.id).get()?.state == WorkInfo.State.SUCCEEDED
        })
        val books = RepositoryProvider.createBookRepository() as BookDataRepository
        val free = books.getBookChanges(101, false).blockingGet().filter { it.vip == 0 }.map { it.id.toString() }
        assertEquals(free.toSet(), books.getCachedChapterIds(101).blockingFirst())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppTestHost.backend
        }
    }
}

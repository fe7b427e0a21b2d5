package group.deny.app.data.worker

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.BookDataRepository
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import worker.BackgroundWorkUtil

/**
 * Background book caching (J47): DownloadBookWorker, enqueued as the reader enqueues it after an
 * unlock, fetches the chapters the reader may open (the free ones) into the chapter cache.
 */
class DownloadBookWorkerTest : AppTest() {

    @Test
    fun theFreeChaptersOfTheBookAreCached() {
        AppTestHost.logIn("ines@reader.example")
        AppTestHost.freshWorkManager(listOf("DownloadBookWorker"))
        val request = OneTimeWorkRequestBuilder<DownloadBookWorker>()
            .setInputData(workDataOf("book_id" to 102, "ignore_cache" to false, "subscribe_only" to false))
            .addTag("102").build()
        BackgroundWorkUtil.workManager.beginUniqueWork("102", ExistingWorkPolicy.REPLACE, request).enqueue()

        AppTestHost.awaitWork("DownloadBookWorker")
        val books = RepositoryProvider.createBookRepository() as BookDataRepository
        // Chapters 1-2 of the seeded book are free, 3-4 paid and not unlocked.
        assertEquals(setOf("102001", "102002"), books.getCachedChapterIds(102).blockingFirst())
    }
}

/*
 * Downloads the uncached chapters of one book as a WorkManager job driven by a book id and two
 * flags in its input data. It blocks on the book repository's reactive calls for the chapter list,
 * book info and cached ids, builds a download queue, fetches each chapter in order and reports
 * fractional progress. Any exception turns the run into a failure.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.BookDataRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking

class DownloadBookWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork() = coroutineScope {
        try {
            val bookId = inputData.getInt("book_id", -1)
            val ignoreLock = inputData.getBoolean("ignore_cache", false)
            // Despite its name, chapterId holds the subscribe_only flag; when true and auto-buy is
            // off, free chapters are not queued.
            val chapterId = inputData.getBoolean("subscribe_only", false)
            //Repository
            val repository = RepositoryProvider.createBookRepository() as BookDataRepository
            //拿到所有的章节
            val chapterList = repository.getBookChanges(bookId, false).blockingGet()
            //是否自动购买
            val purchase = repository.getBookInfo(bookId).blockingGet()
            //本地已缓存的章节Id
            val localCacheIds = repository.getCachedChapterIds(bookId).blockingFirst()
            //下载列表
            val downloadQueueIds = mutableListOf<Int>()
            //自动购买，全部缓存
            if (purchase.autoBuy) {
                // Cached ids are held as strings, so each chapter id is converted with toString
                // before the lookup.
                downloadQueueIds.addAll(chapterList.filter { !localCacheIds.contains(it.id.toString()) }.map { it.id })
            } else {
                if (!chapterId) {
                    downloadQueueIds.addAll(chapterList.filter { it.vip == 0 && !localCacheIds.contains(it.id.toString()) }.map { it.id })
                }
                // Chapter ids from the book info are queued whenever uncached, whatever the
                // subscribe_only flag says.
                downloadQueueIds.addAll(purchase.chapterIds.toList().filter { !localCacheIds.contains(it.toString()) })
            }

            val downloadCount = downloadQueueIds.size
            downloadQueueIds.forEachIndexed { i, chapterId ->
                repository.getBookFeed(bookId, chapterId, false, ignoreLock)
                        .doOnSuccess {
                            runBlocking {
                                // Progress is the index divided by the queue size: with 4 chapters
                                // it reads 0, 0.25, 0.5, 0.75. runBlocking lets the suspending
                                // setProgress run inside the RxJava callback.
                                setProgress(workDataOf("download_progress" to i * 1f / downloadCount))
                            }
                        }
                        .blockingGet()
            }
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}

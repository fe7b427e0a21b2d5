/*
 * Uploads local reading history to the cloud, then pulls the cloud's synced records back. Each
 * local entry is either saved remotely or deleted remotely, and both requests run together. The
 * synced book ids are then fetched, local history is cleared, and those books are loaded from the
 * cloud. The steps block the worker until they finish.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import app.model.Message
import com.elritix.data.BookDataRepository
import io.reactivex.Single
import kotlinx.coroutines.coroutineScope

/**
 * 云端浏览记录同步
 */
class BookHistoryPullWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork() = coroutineScope {
        // A store status of zero or below ends the work as success with no sync.
        if (RepositoryProvider.getStoreStatus() <= 0) {
            return@coroutineScope Result.success()
        }
        RepositoryProvider.createBookRepository().run {
            val list = (this as BookDataRepository).getDownloadHistory()
            val keyList = ArrayList<String>()
            val strList = ArrayList<String>()
            for (ho in list) {
                // Chapter 5 of book 12 read at time 1600 becomes "12_5_1600"; an entry without a
                // positive chapter and read time is sent by book id alone, as "12".
                if (ho.chapterId > 0 && ho.readTime > 0) {
                    keyList.add("${ho.bookId}_${ho.chapterId}_${ho.readTime}")
                } else {
                    strList.add("${ho.bookId}")
                }
            }
            // An empty list gets a ready placeholder so the zip still emits and the chain goes on.
            Single.zip(
                if (keyList.isEmpty()) Single.just(Message(0, "")) else saveCloudHistory(keyList),
                if (strList.isEmpty()) Single.just(Message(0, "")) else deleteCloudHistory(strList)
            ) { _, t2 -> t2 }.flatMap {
                // 同步已存储到云端的最新记录到本地
                getSyncedBookIds("0")
            }.doOnSuccess {
                // 删除本地所有阅读历史
                clearDownloadHistory()
            }.filter {
                // Local history is already cleared here, so an empty id list only skips the book
                // fetch.
                it.isNotEmpty()
            }.flatMapSingleElement {
                // 从远程拉取到本地
                getBooksByIdList(it.toIntArray(), false)
            }.ignoreElement().blockingGet()?.let {
                // blockingGet returns the error of any step, or null when all complete, so any
                // failure marks the work failed.
                return@coroutineScope Result.failure()
            }
        }
        return@coroutineScope Result.success()
    }
}

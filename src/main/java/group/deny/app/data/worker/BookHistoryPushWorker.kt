/*
 * Uploads local reading history to the cloud and then clears it locally, without pulling anything
 * back. Entries with a positive chapter and read time are saved remotely, and the rest are deleted
 * remotely by book id. Local history is cleared only after both requests succeed.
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
 * 浏览记录本地优先
 */
class BookHistoryPushWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork() = coroutineScope {
        // The work is skipped as success when the store status is zero or below.
        if (RepositoryProvider.getStoreStatus() <= 0) {
            return@coroutineScope Result.success()
        }
        RepositoryProvider.createBookRepository().run {
            val list = (this as BookDataRepository).getDownloadHistory()
            val keyList = ArrayList<String>()
            val strList = ArrayList<String>()
            for (ho in list) {
                if (ho.chapterId > 0 && ho.readTime > 0) {
                    keyList.add("${ho.bookId}_${ho.chapterId}_${ho.readTime}")
                } else {
                    strList.add("${ho.bookId}")
                }
            }
            // Empty lists get a placeholder single so the zip still emits when only one kind of
            // entry exists.
            Single.zip(
                if (keyList.isEmpty()) Single.just(Message(0, "")) else saveCloudHistory(keyList),
                if (strList.isEmpty()) Single.just(Message(0, "")) else deleteCloudHistory(strList)
            ) { _, t2 -> t2 }.doOnSuccess {
                // 删除本地所有阅读历史
                clearDownloadHistory()
            }.ignoreElement().blockingGet()?.let {
                // An error from either request returns failure and leaves the local history in
                // place.
                return@coroutineScope Result.failure()
            }
        }
        return@coroutineScope Result.success()
    }
}

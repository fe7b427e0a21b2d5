/*
 * Pulls the cloud bookshelf into the local one by blocking on the repository's pull call. The work
 * is skipped when the store status is not positive.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.BookShelfDataRepository
import kotlinx.coroutines.coroutineScope

/**
 * 云端书架 --> 本地书架
 */
class BookshelfPullWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork() = coroutineScope {
        if (RepositoryProvider.getStoreStatus() <= 0) {
            return@coroutineScope Result.success()
        }
        RepositoryProvider.createBookShelfRepository().run {
            (this as BookShelfDataRepository).pullCloudBookShelfAllWithResponse(2, null).blockingGet()?.let {
                return@coroutineScope Result.failure()
            }
        }
        return@coroutineScope Result.success()
    }
}

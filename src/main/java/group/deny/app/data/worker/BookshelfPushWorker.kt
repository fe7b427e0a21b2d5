/*
 * Pushes the whole local bookshelf to the cloud as a WorkManager job, blocking on the repository's
 * reactive call and mapping its outcome to success or failure.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.BookShelfDataRepository
import kotlinx.coroutines.coroutineScope

class BookshelfPushWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork() = coroutineScope {
        // A store status of zero or below skips the push and still reports success.
        if (RepositoryProvider.getStoreStatus() <= 0) {
            return@coroutineScope Result.success()
        }
        // Any non-null response marks the work as failed.
        if ((RepositoryProvider.createBookShelfRepository() as BookShelfDataRepository).pushCloudBookShelfAllWithResponse(null).blockingGet() != null) {
            return@coroutineScope Result.failure()
        }
        Result.success()
    }
}

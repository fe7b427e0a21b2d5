/*
 * Runs the "open_new_user_books" recommend stream to completion, discards the emitted items, and
 * reports only whether it ended in error.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import kotlinx.coroutines.coroutineScope

class NewUserRecommendWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return coroutineScope {
            RepositoryProvider.createRecommendRepository()
                .fetchRecommendStream("open_new_user_books", null)
                .ignoreElements()
                .blockingGet()
                ?.let {
                    Result.failure()
                } ?: Result.success()
        }
    }
}

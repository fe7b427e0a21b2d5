/*
 * Initializes the book library through the recommend repository and blocks until the call
 * finishes.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import kotlinx.coroutines.coroutineScope

class InitBookshelfWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return coroutineScope {
            // A non-null value from blockingGet is treated as an error and mapped to failure,
            // while null means success.
            RepositoryProvider.createRecommendRepository().initBookLibrary()
                .blockingGet()
                ?.let {
                    Result.failure()
                } ?: Result.success()
        }
    }
}

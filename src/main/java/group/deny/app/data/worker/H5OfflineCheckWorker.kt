/*
 * Syncs offline web packages through PackageUpdater and asks WorkManager to retry when the sync
 * returns false or throws.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.offline.PackageUpdater

class H5OfflineCheckWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
        // runAttemptCount starts at 0, so attempts 0 to 3 try the sync and the fifth run gives up.
        return if (runAttemptCount > 3) {
            Result.failure()
        } else {
            try {
                if (PackageUpdater().syncPackages()) {
                    Result.success()
                } else {
                    runAttemptCount
                    Result.retry()
                }
            } catch (_: Throwable) {
                Result.retry()
            }
        }
    }
}

/*
 * Syncs a task state for the current user. With no user (id 0) it succeeds at once; otherwise it
 * blocks on a repository call for the fixed task id 17 and fails the work if that call errors.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.BenefitsDataRepository
import io.reactivex.internal.operators.completable.CompletableFromSingle
import kotlinx.coroutines.coroutineScope

/**
 * 任务状态同步
 */
class FinishBenefitsWorker(context: Context, params: WorkerParameters) :
        CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        val uid = RepositoryProvider.currentUserId()
        if (uid == 0) return@coroutineScope Result.success()
        val taskID= 17
        val single = (RepositoryProvider.benefitsRepository() as BenefitsDataRepository).getBookTags(taskID)
        // blockingGet returns the error, or null when the call succeeds.
        val throwable =  CompletableFromSingle(single).blockingGet()
        if (throwable != null) {
            return@coroutineScope Result.failure()
        }
        Result.success()
    }
}

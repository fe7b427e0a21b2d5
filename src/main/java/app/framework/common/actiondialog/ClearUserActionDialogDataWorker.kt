/*
 * Background job that clears stored page show times through the user-action repository. It passes
 * the CLEAR_ALL boolean from its input data, false when absent, and any throwable yields a failed
 * result.
 */
package app.framework.common.actiondialog

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.useraction.UserActionDialogDataRepository

class ClearUserActionDialogDataWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        return try {
            (RepositoryProvider
                .createUserActionRepository() as UserActionDialogDataRepository)
                .clearPageShowTime(inputData.getBoolean(CLEAR_ALL, false))
            Result.success()
        } catch (e: Throwable) {
            Result.failure()
        }
    }
}

/**
 * Input key that ClearUserActionDialogDataWorker reads as a boolean.
 */
const val CLEAR_ALL = "clear_all"

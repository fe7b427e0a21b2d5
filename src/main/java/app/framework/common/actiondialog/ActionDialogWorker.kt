/*
 * Background job that fetches the user-action dialog data in one blocking call, preloads every
 * action image into Glide's cache, and publishes the result on the application object. Any
 * throwable along the way becomes a failed result.
 */
package app.framework.common.actiondialog

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.framework.common.MatrixApplication
import app.framework.common.injection.RepositoryProvider
import com.bumptech.glide.Glide
import com.elritix.data.useraction.UserActionDialogDataRepository

class ActionDialogWorker(val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
        return try {
            val app = context.applicationContext as MatrixApplication
            // blockingGet waits on the worker thread, and an error from the source is thrown here
            // and lands in the catch, so the images are preloaded only when the fetch succeeds.
            val data1 = (RepositoryProvider
                .createUserActionRepository() as UserActionDialogDataRepository)
                .getUserActionDialogData()
                .doOnSuccess { actionData ->
                    // Preload the images of every dialog action
                    for (viewAction in actionData.pops) {
                        for (dialog in viewAction.value.actions) {
                            Glide.with(applicationContext).load(dialog.value.image).preload()
                        }
                    }
                }
                .blockingGet()
            // pendingCount is set to the current user id before the data is published through
            // app.mainRepository.
            data1.pendingCount = RepositoryProvider.storeStatus
            app.mainRepository = data1

            Result.success()
        } catch (e: Throwable) {
            Result.failure()
        }
    }
}

package app.framework.common.ui.library

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import worker.BackgroundWorkUtil

/**
 * Shelf changes made on the device (a delete, a folder rename or move, a drag, a removal on the
 * book's page): each is followed by a push of the shelf to the cloud, the work BookshelfPushWorker does.
 */
internal object EventCenter {
    fun notifyChanged() {
        val name = "BookshelfPushWorker"
        BackgroundWorkUtil.workManager.enqueueUniqueWork(
            name, ExistingWorkPolicy.REPLACE, BackgroundWorkUtil.buildRequest(name, null) as OneTimeWorkRequest
        )
    }
}

package app.framework.common.ui.reader

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import worker.BackgroundWorkUtil
import group.deny.app.analytics.AnalyticsRegistry
import group.deny.app.analytics.SensorsAnalytics

internal class AddToBookshelfAndExitAction(
    private val fragment: ReaderFragment,
) : () -> Unit {
    override fun invoke() {
        val data = workDataOf("book_id" to fragment.bookId)
        // Under REPLACE, pending work with this unique name gives way to the new request. The cast
        // throws if the factory returns another request type.
        BackgroundWorkUtil.workManager
            .beginUniqueWork(
                "AddToBookshelfWorker",
                ExistingWorkPolicy.REPLACE,
                BackgroundWorkUtil.requestFactory.createRequest("AddToBookshelfWorker", data) as OneTimeWorkRequest
            )
            .enqueue()
        AnalyticsRegistry.registerBookId(fragment.bookId.toString())
        AnalyticsRegistry.mAnalytics.addToWishlistOther()
        SensorsAnalytics.trackAddToLibrary(
            fragment.bookId.toString(),
            fragment.viewModel.getBookInfo()?.status.toString(),
            true,
            "3"
        )
        // The bookshelf add runs as background work, so it does not depend on this activity
        // staying open.
        fragment.saveReadingProgress()
        fragment.activity?.finish()
    }
}

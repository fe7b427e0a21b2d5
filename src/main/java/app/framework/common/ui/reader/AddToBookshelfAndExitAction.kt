/*
 * Queues background work that adds the open book to the bookshelf, then logs the addition to the
 * analytics services. It then saves reading progress and closes the hosting activity. The book id
 * comes from the fragment both times, so the work data and the analytics events describe the same
 * book.
 */
package app.framework.common.ui.reader

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import core.ApplicationContext
import group.deny.app.analytics.AnalyticsRegistry
import group.deny.app.analytics.SensorsAnalytics

internal class AddToBookshelfAndExitAction(
    private val fragment: ReaderFragment,
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        val data = workDataOf("book_id" to fragment.mBookId)
        // The work name passed with REPLACE includes the book id, so it is different for each
        // book.
        ApplicationContext.workManager
            .a(
                "AddToBookshelfWorker_${fragment.mBookId}",
                ExistingWorkPolicy.REPLACE,
                ApplicationContext.requestFactory.createRequest("AddToBookshelfWorker", data) as OneTimeWorkRequest
            )
            .x()
        AnalyticsRegistry.addToLibrary(fragment.mBookId.toString())
        AnalyticsRegistry.mAnalytics.logAddToLibrary()
        SensorsAnalytics.trackAddToLibrary(
            fragment.mBookId.toString(),
            fragment.mViewModel.bookInfo?.status.toString(),
            true,
            "3"
        )
        // Progress is saved before finish so it is still recorded when the activity closes.
        fragment.saveReadProgress()
        fragment.activity?.finish()
    }
}

/*
 * Adds the current book to the bookshelf through the view model and reports it to analytics. The
 * reader stays open.
 */
package app.framework.common.ui.reader

import group.deny.app.analytics.SensorsAnalytics

internal class AddToLibraryAction(
    private val fragment: ReaderFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.addToBookshelf()
        SensorsAnalytics.trackAddToLibrary(
            fragment.bookId.toString(),
            fragment.viewModel.getBookInfo()?.status.toString(),
            true,
            "0"
        )
    }
}

package app.framework.common.ui.reader

import group.deny.app.analytics.SensorsAnalytics

/**
 * When book info is not loaded, the tracked status becomes the string "null".
 */
internal class AddToLibraryAction(
    private val fragment: ReaderFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.mViewModel.addToBookshelf()
        SensorsAnalytics.trackAddToLibrary(
            fragment.mBookId.toString(),
            fragment.mViewModel.bookInfo?.status.toString(),
            true,
            "0"
        )
    }
}

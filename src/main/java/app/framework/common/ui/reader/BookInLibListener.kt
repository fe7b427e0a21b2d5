/*
 * When the observed flag says the book is not in the library and the fragment asked for an add,
 * the book is added to the bookshelf. The add is then tracked, with status "0" when the book info
 * is unknown.
 */
package app.framework.common.ui.reader

import group.deny.app.analytics.SensorsAnalytics

internal class BookInLibListener(private val readerFragment: ReaderFragment) : (Boolean) -> Unit {
    override fun invoke(isInLibrary: Boolean) {
        if (!isInLibrary && readerFragment.addToLibrary.value) {
            readerFragment.viewModel.addToBookshelf()
            SensorsAnalytics.trackAddToLibrary(
                readerFragment.bookId.toString(),
                readerFragment.viewModel.getBookInfo()?.status?.toString()
                    ?: "0",
                false,
                "6"
            )
        }
    }
}

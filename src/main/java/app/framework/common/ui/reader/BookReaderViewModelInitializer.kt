/*
 * Gets the fragment-scoped reader view model. On first creation a factory seeds it with the
 * fragment's book and chapter ids, and later calls reuse that instance.
 */
package app.framework.common.ui.reader

import androidx.lifecycle.ViewModelProvider

internal class BookReaderViewModelInitializer(
    private val fragment: ReaderFragment,
) : () -> BookReaderViewModel {
    override fun invoke(): BookReaderViewModel {
        return ViewModelProvider(
            fragment,
            BookReaderViewModel.ViewModelFactory(fragment.bookId, fragment.chapterId)
        )[
            BookReaderViewModel::class.java
        ]
    }
}

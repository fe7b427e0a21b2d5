/*
 * Supplies the fragment-scoped ReaderConfigViewModel, built by its factory on the first request
 * and reused from the fragment's store afterwards.
 */
package app.framework.common.ui.reader

import androidx.lifecycle.ViewModelProvider

internal class ReaderConfigViewModelLambda(
    private val readerFragment: ReaderFragment
) : () -> ReaderConfigViewModel {
    override operator fun invoke(): ReaderConfigViewModel {
        return ViewModelProvider(
            readerFragment,
            ReaderConfigViewModel.ReaderConfigViewModelFactory()
        ).get(ReaderConfigViewModel::class.java)
    }
}

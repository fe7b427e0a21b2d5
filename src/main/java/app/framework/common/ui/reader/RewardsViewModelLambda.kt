/*
 * Supplies the activity-scoped RewardsViewModel, so every fragment of the same activity shares one
 * instance built by its factory.
 */
package app.framework.common.ui.reader

import androidx.lifecycle.ViewModelProvider

internal class RewardsViewModelLambda(
    private val readerFragment: ReaderFragment
) : () -> RewardsViewModel {
    override operator fun invoke(): RewardsViewModel {
        return ViewModelProvider(
            readerFragment.requireActivity(),
            RewardsViewModel.ViewModelFactory()
        ).get(RewardsViewModel::class.java)
    }
}

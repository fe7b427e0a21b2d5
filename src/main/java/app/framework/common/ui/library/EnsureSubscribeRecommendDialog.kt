/*
 * Shows a LibraryRecommendDialog for the received recommendation through the child fragment
 * manager, then asks the view model's shelf repository to refresh.
 */
package app.framework.common.ui.library

import app.framework.common.ui.library.dialog.LibraryRecommendDialog
import app.model.Recommend

internal class EnsureSubscribeRecommendDialog(
    private val fragment: LibraryFragment,
) : Function1<Recommend, Unit> {
    override fun invoke(recommend: Recommend) {
        LibraryRecommendDialog(recommend).show(fragment.childFragmentManager, "LibraryRecommendDialog")
        fragment.libraryViewModel.shelfRepository.refresh()
    }
}

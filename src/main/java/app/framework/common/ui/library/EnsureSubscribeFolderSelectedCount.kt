package app.framework.common.ui.library

import com.google.android.play.core.appupdate.d_2

internal class EnsureSubscribeFolderSelectedCount(
    private val fragment: LibraryFragment,
) : Function1<Pair<String, Int>, Unit> {
    override fun invoke(selected: Pair<String, Int>) {
        // Shelves match by name; with no match nothing changes.
        val shelfWithBook = fragment.mAdapter.data.find { it.bookShelf.name == selected.first }
        shelfWithBook?.let {
            it.shelfIndex = selected.second
            val adapterIndex =
                d_2.f(fragment.mAdapter.data) { shelf -> shelf.bookShelf.name == it.bookShelf.name }
            // Positions are offset by one while an operation is set outside manage mode
            if (fragment.manageMode || fragment.operation == null) {
                // A non-null payload lets the adapter rebind part of the item.
                fragment.mAdapter.notifyItemChanged(adapterIndex, 1)
            } else {
                // Example: a shelf at data index 2 is notified at position 3.
                fragment.mAdapter.notifyItemChanged(adapterIndex + 1, 1)
            }
        }
    }
}

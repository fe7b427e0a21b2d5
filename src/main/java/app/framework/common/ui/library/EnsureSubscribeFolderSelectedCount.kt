/*
 * Applies a folder selection update, a pair of folder name and number, to the first shelf entry
 * with that folder name. The number is stored in shelfIndex, and only that item is redrawn with a
 * payload.
 */
package app.framework.common.ui.library


internal class EnsureSubscribeFolderSelectedCount(
    private val fragment: LibraryFragment,
) : Function1<Pair<String, Int>, Unit> {
    override fun invoke(selected: Pair<String, Int>) {
        val shelfWithBook = fragment.mAdapter.data.find { it.bookShelf.folderName == selected.first }
        // A folder name with no match leaves the data and the list untouched.
        shelfWithBook?.let {
            it.shelfIndex = selected.second
            val adapterIndex =
                fragment.mAdapter.data.indexOfFirst { shelf -> shelf.bookShelf.folderName == it.bookShelf.folderName }
            // Positions are offset by one while an operation is set outside manage mode
            if (fragment.manageMode || fragment.operation == null) {
                fragment.mAdapter.notifyItemChanged(adapterIndex, 1)
            } else {
                // Example: a folder at data index 2 is redrawn at adapter position 3.
                fragment.mAdapter.notifyItemChanged(adapterIndex + 1, 1)
            }
        }
    }
}

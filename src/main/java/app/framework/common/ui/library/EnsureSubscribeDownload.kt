/*
 * Copies a list of downloading book ids into the main adapter's downloadingIds and the folder
 * adapter's downloadedIds, then redraws both lists fully.
 */
package app.framework.common.ui.library

internal class EnsureSubscribeDownload(
    private val fragment: LibraryFragment,
) : Function1<List<Int>, Unit> {
    override fun invoke(downloadingIds: List<Int>) {
        // Clearing before addAll replaces the old contents instead of merging them, so an id
        // missing from the new list loses its mark.
        fragment.mAdapter.downloadingIds.clear()
        fragment.mAdapter.downloadingIds.addAll(downloadingIds)
        fragment.mAdapter.notifyDataSetChanged()
        fragment.mFolderBooksAdapter.downloadedIds.clear()
        fragment.mFolderBooksAdapter.downloadedIds.addAll(downloadingIds)
        fragment.mFolderBooksAdapter.notifyDataSetChanged()
    }
}

/*
 * Merges the ids selected in the shelf adapter and the folder adapter into one set, so an id
 * selected in both is sent once. That set is passed to the view model's updateShelf call. The
 * analytics events are logged even when nothing was selected.
 */
package app.framework.common.ui.library

import group.deny.app.analytics.AnalyticsRegistry

class DeleteConfirmConsumer(private val owner: LibraryFragment) : (Boolean) -> Unit {
    override fun invoke(deleteDownload: Boolean) {
        val set = owner.mAdapter.selectedIds
        val folder = owner.mFolderBooksAdapter.checkedIds
        if (set.isNotEmpty() || folder.isNotEmpty()) {
            owner.libraryViewModel.updateShelf(mutableSetOf<Int>().apply {
                addAll(set)
                addAll(folder)
            }, deleteDownload)
        }
        AnalyticsRegistry.mFbLogger.logEvent("lib_delete_book", null)
        AnalyticsRegistry.mAnalytics.libDeleteBook()
    }
}

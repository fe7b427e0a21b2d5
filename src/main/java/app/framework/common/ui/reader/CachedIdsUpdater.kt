/*
 * Replaces the adapter's readChapterIds with the given cached IDs, then asks the adapter to rebind
 * every row.
 */
package app.framework.common.ui.reader

class CachedIdsUpdater(private val readerFragment: ReaderFragment) :
    (Set<String>) -> Unit {

    override fun invoke(cachedIds: Set<String>) = readerFragment.mAdapter.run {
        readChapterIds.clear()
        readChapterIds.addAll(cachedIds)
        notifyDataSetChanged()
    }
}

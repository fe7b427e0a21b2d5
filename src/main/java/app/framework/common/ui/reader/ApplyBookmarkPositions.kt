/*
 * Replaces the current chapter's bookmark positions with the given list, then redraws the page
 * view and refreshes the fragment's bookmark state.
 */
package app.framework.common.ui.reader

class ApplyBookmarkPositions(private val readerFragment: ReaderFragment) : (List<Int>) -> Unit {

    override fun invoke(positions: List<Int>) {
        val reader = readerFragment.mBinding.readerPageView
        val chapter = reader.currentChapter
        chapter.bookmarkPositions.clear()
        chapter.bookmarkPositions.addAll(positions)
        reader.refresh()
        readerFragment.refreshBookmarkState()
    }
}

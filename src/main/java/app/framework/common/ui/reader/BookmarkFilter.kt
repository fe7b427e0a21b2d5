/*
 * Keeps only bookmarks whose chapterId matches the view model's current chapterId, and returns
 * them in a new ArrayList.
 */
package app.framework.common.ui.reader

import app.model.Bookmark

class BookmarkFilter(private val readerFragment: ReaderFragment) : (List<Bookmark>) -> List<Bookmark> {

    override fun invoke(bookmarks: List<Bookmark>): List<Bookmark> {
        return bookmarks.filterTo(ArrayList()) { bookmark ->
            bookmark.chapterId == readerFragment.viewModel.chapterId
        }
    }
}

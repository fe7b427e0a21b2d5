package app.framework.common.ui.reader

import io.reactivex.functions.Action

/**
 * Deletes the bookmarks of the chapter at the given positions: the bookmarked lines of the page
 * on screen (ReaderMenuListener, bookmark menu item on a marked page).
 */
internal class DeleteBookmarksAction(
    private val positions: Set<Int>,
    private val viewModel: BookReaderViewModel,
    private val chapterId: Int,
) : Action {
    override fun run() {
        val dao = viewModel.bookmarkRepository.coreStore.localProvider.dbHolder.database.bookmarkDao()
        positions.forEach { position ->
            dao.getBookmarks(viewModel.bookId, chapterId, position).forEach { dao.delete(it.id) }
        }
    }
}

package app.framework.common.ui.reader

import app.entity.BookmarkEntity
import app.framework.common.injection.RepositoryProvider
import io.reactivex.functions.Action

/**
 * Stores a bookmark at [position] of the chapter being read, with the chapter's title and the
 * page's opening text as its digest (ReaderMenuListener, bookmark menu item).
 */
internal class AddBookmarkAction(
    private val viewModel: BookReaderViewModel,
    private val chapterId: Int,
    private val position: Int,
    private val index: Int,
    private val title: String,
    private val digest: String,
) : Action {
    override fun run() {
        viewModel.bookmarkRepository.coreStore.localProvider.dbHolder.database.bookmarkDao().insert(
            BookmarkEntity(
                bookId = viewModel.bookId,
                chapterId = chapterId,
                chapterPosition = position,
                indexPosition = index,
                chapterTitle = title,
                markDesc = digest,
                createTime = System.currentTimeMillis(),
                userId = RepositoryProvider.getStoreStatus()
            )
        )
    }
}

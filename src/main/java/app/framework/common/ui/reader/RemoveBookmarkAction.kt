/*
 * Removes the bookmark at an adapter position. If it has an id, it is deleted from storage on the
 * IO scheduler. Its position is then removed from the loaded previous or next chapter whose index
 * equals the bookmark's chapter id.
 */
package app.framework.common.ui.reader


internal class RemoveBookmarkAction(
    private val fragment: ReaderFragment,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        val bookmark = fragment.mBookmarkAdapter.data[position]
        val viewModel = fragment.viewModel
        val bookmarkId = bookmark.id
        // With no id the storage delete is skipped, but the loaded chapters below are still
        // updated.
        if (bookmarkId != null) {
            val disposable = io.reactivex.Completable.fromAction { viewModel.bookmarkRepository.deleteBookmark(bookmarkId) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe({}, {})
            viewModel.compositeDisposable.add(disposable)
        }
        val chapterId = bookmark.chapterId
        var tempPosition = bookmark.chapterPosition
        val previousChapter = fragment.binding!!.readerPageView.prevChapter
        // Only the previous and next chapters are checked here; the chapter index is compared with
        // the bookmark's chapter id.
        if (previousChapter != null && previousChapter.index == chapterId) {
            previousChapter.bookmarkPositions.remove(
                tempPosition
            )
        }
        val nextChapter = fragment.binding!!.readerPageView.nextChapter
        if (nextChapter != null && nextChapter.index == chapterId) {
            nextChapter.bookmarkPositions.remove(
                tempPosition
            )
        }
    }
}

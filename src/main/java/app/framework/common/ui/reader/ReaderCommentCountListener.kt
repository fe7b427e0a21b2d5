/*
 * Lowers the cached per-line comment count of a paragraph after a comment is deleted. It then
 * saves the map through bookRepository and reloads that paragraph's comments once the save
 * completes. Save errors are only logged.
 */
package app.framework.common.ui.reader

import android.util.Log
import app.framework.common.ui.reader.dialog.comment.CommentDeleteListener

class ReaderCommentCountListener(val fragment: ReaderFragment) : CommentDeleteListener {
    override fun onCommentDelete(paragraphIndex: Int, lineIndex: Int) {
        val viewModel = fragment.viewModel
        val map = viewModel.paragraphCommentCache.get(paragraphIndex)
        // Without a cached map for the paragraph, nothing is changed or saved.
        if (map != null) {
            val count = map.get(lineIndex.toString())
            // Counts are keyed by the line index as text: a count of 3 becomes 2, while a count of
            // 1 or a missing key removes the entry.
            if (count != null && count != 1) {
                map[lineIndex.toString()] = count - 1
            } else {
                map.remove(lineIndex.toString())
            }
            val disposable = viewModel.bookRepository.updateBookFields(viewModel.bookId, paragraphIndex, map)
                .doOnComplete { viewModel.loadParagraphComments(paragraphIndex) }
                .subscribe({}, { Log.e("ReaderCommentCount", "Failed to save comment count map", it) })
            viewModel.compositeDisposable.add(disposable)
        }
    }
}

/*
 * Opens the comment dialog for one paragraph of the current chapter, passing the chapter's id,
 * code, paragraph index and text. The paragraph ranges the dialog reports are sent back to the
 * view model's read counter.
 */
package app.framework.common.ui.reader

import app.framework.common.ui.bookdetail.CommentDialogFragment
import app.framework.common.ui.bookdetail.RangeChangeListener

internal class CommentDialogAction(
    private val fragment: ReaderFragment,
    private val indexOfParagraph: Int,
    private val paragraphText: String,
) : () -> Unit {
    override fun invoke() {
        CommentDialogFragment.create(
            5, fragment.bookId,
            fragment.viewModel.chapterId,
            fragment.viewModel.mCurrentChapter.chapterCode,
            indexOfParagraph, paragraphText
        ).apply {
            // The listener is set before show, so every reported start and inclusive end index
            // reaches countParagraphRead.
            listener = object : RangeChangeListener {
                override fun onRangeChanged(startIndex: Int, endInclusiveIndex: Int) {
                    fragment.viewModel.countParagraphRead(startIndex, endInclusiveIndex)
                }
            }
        }.show(
            fragment.childFragmentManager,
            "CommentDialogFragment"
        )
    }
}

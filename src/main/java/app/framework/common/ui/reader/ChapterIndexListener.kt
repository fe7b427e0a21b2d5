package app.framework.common.ui.reader

import app.framework.common.ui.bookdetail.RangeChangeListener

/**
 * A comment was posted on a paragraph in CommentsListDialog: the paragraph's count on the page
 * goes up (BookReaderViewModel.countParagraphRead).
 */
class ChapterIndexListener(private val fragment: ReaderFragment) : RangeChangeListener {
    override fun onRangeChanged(first: Int, last: Int) {
        fragment.viewModel.countParagraphRead(first, last)
    }
}

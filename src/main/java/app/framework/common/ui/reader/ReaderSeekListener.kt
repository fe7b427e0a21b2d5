/*
 * Forwards the reported start and end indexes unchanged to the view model's countParagraphRead.
 */
package app.framework.common.ui.reader

import app.framework.common.ui.bookdetail.RangeChangeListener

class ReaderSeekListener(private val fragment: ReaderFragment) : RangeChangeListener {
    override fun onRangeChanged(mStartIndex: Int, mEndIndex: Int) {
        fragment.viewModel.countParagraphRead(mStartIndex, mEndIndex)
    }
}

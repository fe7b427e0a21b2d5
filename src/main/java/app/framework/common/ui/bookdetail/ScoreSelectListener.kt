/*
 * On any range change, reloads the book's score; min and max are unused, and a non-numeric bookId
 * searches with 0.
 */
package app.framework.common.ui.bookdetail

class ScoreSelectListener(private val fragment: BookDetailFragment) : RangeChangeListener {

    override fun onRangeChanged(min: Int, max: Int) {
        val model = fragment.scoreViewModel
        model.searchScore(fragment.bookId.toIntOrNull() ?: 0)
    }
}

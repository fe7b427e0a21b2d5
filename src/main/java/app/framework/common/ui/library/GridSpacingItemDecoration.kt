/*
 * Gives grid cells 19 dp between columns and at both outer edges, plus 12 dp below each item,
 * while keeping every cell the same width. With hasHeader set, adapter position 0 gets no offsets
 * and column counting starts after it. Layout managers other than GridLayoutManager get no
 * offsets.
 */
package app.framework.common.ui.library

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.DensityUtils

class GridSpacingItemDecoration : RecyclerView.ItemDecoration() {

    var hasHeader = false
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val layoutManager = parent.layoutManager

        if (layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            val i = parent.getChildAdapterPosition(view)

            if (i == 0 && hasHeader) {
                // The header item gets no offsets
                return
            }

            // With a header, position 1 is column 0. With 3 spans, position 4 falls in column 0
            // ((4 − 1) % 3).
            val column = if (hasHeader) (i - 1) % spanCount else i % spanCount

            val spacing1 = DensityUtils.dpToPx(19f) // spacing between items
            val spacingEdge = DensityUtils.dpToPx(19f) // spacing at the edges of the RecyclerView
            val totalSpacing = spacing1 * (spanCount - 1) + 2 * spacingEdge

            // Each cell's left plus right inset equals totalSpacing / spanCount. With 3 columns
            // and s = 19 dp, the insets are s and s/3, then 2s/3 and 2s/3, then s/3 and s, so each
            // inner gap adds up to s.
            outRect.left = ((spacing1 - totalSpacing / spanCount) * column + spacingEdge).toInt()
            outRect.right = (totalSpacing * (column + 1) / spanCount - spacing1 * column - spacingEdge).toInt()
            outRect.bottom = DensityUtils.dpToPx(12f).toInt()
        }
    }
}

/** The shelf list's decoration, under the name LibraryFragment gives it. */
typealias LibraryItemDecoration = GridSpacingItemDecoration

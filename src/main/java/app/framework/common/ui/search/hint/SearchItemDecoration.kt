/*
 * Gives every item in the RecyclerView the same bottom and left offsets, converting them from dp
 * to pixels so they scale with screen density.
 */
package app.framework.common.ui.search.hint

import util.DensityUtils
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SearchItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Spacing below and to the left of each item.
        outRect.bottom = DensityUtils.dpToPx(16)
        outRect.left = DensityUtils.dpToPx(20)
    }
}

/*
 * Adds an 8 dp gap to the left and right of every RecyclerView item, converted to pixels on each
 * call. Neighbouring items therefore sit 16 dp apart.
 */
package app.framework.common.view.actiondialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.DensityUtils

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.right = DensityUtils.dpToPx(8)
        outRect.left = DensityUtils.dpToPx(8)
    }
}

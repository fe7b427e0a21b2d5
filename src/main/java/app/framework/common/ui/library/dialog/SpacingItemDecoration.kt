/*
 * Gives each list item 8 dp of space on its left and right, so neighbouring items sit 16 dp apart,
 * while top and bottom stay as the base class sets them.
 */
package app.framework.common.ui.library.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.DensityUtils

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.right = DensityUtils.dpToPx(8)
        outRect.left = DensityUtils.dpToPx(8)
    }
}

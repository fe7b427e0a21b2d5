/*
 * Gives every search result item 20 dp of space on the left, right and bottom, converted to pixels
 * on each call. The top keeps the zero set by the base call.
 */
package app.framework.common.ui.search.result

import util.DensityUtils
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = DensityUtils.dpToPx(20)
        outRect.right = DensityUtils.dpToPx(20)
        outRect.bottom = DensityUtils.dpToPx(20)
    }
}

/*
 * Spaces activity-center cards: 20dp on left and right and 12dp below every item, plus 20dp above
 * the first item only, so cards sit 12dp apart. Views without an adapter position get no top
 * space.
 */
package app.framework.common.ui.activitycenter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.DensityUtils

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // dpToPx converts on each call, so the spacing follows the device density.
        val sides = DensityUtils.dpToPx(20)
        val interval = DensityUtils.dpToPx(12)
        if (position == 0) {
            outRect.top = sides
        }
        outRect.bottom = interval
        outRect.left = sides
        outRect.right = sides
    }
}

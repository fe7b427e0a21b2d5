/*
 * Gives every list item 20dp of space below and to its right, converted to pixels on each offset
 * query.
 */
package app.framework.common.ui.download.manage

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.DensityUtils

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(rect, view, parent, state)
        DensityUtils.dpToPx(20f).toInt().let {
            rect.bottom = it
            rect.right = it
        }
    }
}

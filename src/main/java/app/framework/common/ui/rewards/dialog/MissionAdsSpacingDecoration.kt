/*
 * Gives every list item 12 dp insets on both sides and an 8 dp gap on top, with no gap below.
 */
package app.framework.common.ui.rewards.dialog

import util.DensityUtils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class MissionAdsSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // set replaces whatever the superclass wrote, so only these values apply.
        outRect.set(DensityUtils.dpToPx(12), DensityUtils.dpToPx(8), DensityUtils.dpToPx(12), 0)
    }
}

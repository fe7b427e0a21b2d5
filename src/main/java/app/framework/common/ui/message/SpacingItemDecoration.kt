package app.framework.common.ui.message

import util.DensityUtils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // super sets every offset to 0, so the bottom inset stays 0. Left and right share
        // DensityUtils.dpToPx(20); top uses DensityUtils.dpToPx(14).
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = DensityUtils.dpToPx(20)
        outRect.right = DensityUtils.dpToPx(20)
        outRect.top = DensityUtils.dpToPx(14)
    }
}

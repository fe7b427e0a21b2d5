package app.framework.common.ui.home.discount

import util.DensityUtils
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DiscountItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The top offset applies only when parent.getChildAdapterPosition(view) is 0. Bottom and side offsets apply to
        // every item.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = DensityUtils.dpToPx(14)
        }
        outRect.bottom = DensityUtils.dpToPx(14)
        outRect.left = DensityUtils.dpToPx(20)
        outRect.right = DensityUtils.dpToPx(20)
    }
}

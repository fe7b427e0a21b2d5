/*
 * Gives each book row fixed dp padding, converted to pixels on every call through DensityUtils.
 */
package app.framework.common.ui.home.more

import util.DensityUtils
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BookMoreSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only the first item gets a top margin
        if (parent.getChildAdapterPosition(view) == 0) {
            // Later rows get no top offset, so rows sit one 15dp bottom gap apart, not 30dp.
            outRect.top = DensityUtils.dpToPx(15)
        }
        outRect.bottom = DensityUtils.dpToPx(15)
        outRect.left = DensityUtils.dpToPx(20)
        outRect.right = DensityUtils.dpToPx(12)
    }
}

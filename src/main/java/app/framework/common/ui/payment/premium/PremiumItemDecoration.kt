/*
 * Gives each premium row 15dp side insets and a 5dp bottom gap. Only the first adapter position
 * also gets a 10dp top gap.
 */
package app.framework.common.ui.payment.premium

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.DensityUtils

class PremiumItemDecoration : RecyclerView.ItemDecoration() {


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val left = DensityUtils.dpToPx(15)

        // only the first item gets a top margin
        when(parent.getChildAdapterPosition(view)) {
            // A row with no adapter position, such as one being removed, falls to the else branch
            // and gets no top gap.
            0 -> outRect.top = DensityUtils.dpToPx(10)
            else -> outRect.top = 0
        }

        outRect.left = left
        outRect.right = left
        outRect.bottom = DensityUtils.dpToPx(5)
    }
}

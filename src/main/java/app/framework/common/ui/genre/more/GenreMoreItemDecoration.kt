/*
 * Sets RecyclerView item spacing: 14dp below and 20dp on each side of every item.
 */
package app.framework.common.ui.genre.more

import util.DensityUtils
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GenreMoreItemDecoration(private val fragment: GenreMoreFragment) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the first adapter item gets 14dp of top space, and only while the fragment's filter
        // group is hidden (GONE or INVISIBLE). When the group is visible, the first item gets no
        // extra top space.
        if (parent.getChildAdapterPosition(view) == 0 && fragment.mBinding.filterGroup.visibility != View.VISIBLE) {
            outRect.top = DensityUtils.dpToPx(14)
        }
        outRect.bottom = DensityUtils.dpToPx(14)
        outRect.left = DensityUtils.dpToPx(20)
        outRect.right = DensityUtils.dpToPx(20)
    }
}

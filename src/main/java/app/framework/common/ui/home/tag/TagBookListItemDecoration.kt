/*
 * Spaces rows of the tag book list: each row gets 20 dp on both sides and 15 dp below. The first
 * row's top spacing depends on the fragment's filter group.
 */
package app.framework.common.ui.home.tag

import util.DensityUtils
import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

internal class TagBookListItemDecoration(private val fragment: TagBookListFragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The first row gets 15 dp of top space only when the fragment's filter group is not
        // visible. Otherwise its top offset stays as super left it.
        if (parent.getChildAdapterPosition(view) == 0) {
            if (!fragment.mBinding.filterGroup.isVisible) {
                outRect.top = DensityUtils.dpToPx(15)
            }
        }
        outRect.bottom = DensityUtils.dpToPx(15)
        outRect.left = DensityUtils.dpToPx(20)
        outRect.right = DensityUtils.dpToPx(20)
    }
}

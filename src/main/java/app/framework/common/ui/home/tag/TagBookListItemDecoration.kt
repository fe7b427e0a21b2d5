package app.framework.common.ui.home.tag

import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.assetpacks.v0_2

class TagBookListItemDecoration(private val fragment: TagBookListFragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Left, right and bottom are set for every item; top changes only for the case below.
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.N(view) == 0) {
            // The top inset is added only while the filter group is hidden, so the first item is
            // not pushed down twice.
            if (!fragment.mBinding.filterGroup.isVisible) {
                outRect.top = v0_2.y(15)
            }
        }
        outRect.bottom = v0_2.y(15)
        outRect.left = v0_2.y(20)
        outRect.right = v0_2.y(20)
    }
}

package app.framework.common.ui.home.discount

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.assetpacks.v0_2

class DiscountItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The top offset applies only when parent.N(view) is 0. Bottom and side offsets apply to
        // every item.
        if (parent.N(view) == 0) {
            outRect.top = v0_2.y(14)
        }
        outRect.bottom = v0_2.y(14)
        outRect.left = v0_2.y(20)
        outRect.right = v0_2.y(20)
    }
}

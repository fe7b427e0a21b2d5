package app.framework.common.ui.message

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.assetpacks.v0_2

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // super sets every offset to 0, so the bottom inset stays 0. Left and right share
        // v0_2.y(20); top uses v0_2.y(14).
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = v0_2.y(20)
        outRect.right = v0_2.y(20)
        outRect.top = v0_2.y(14)
    }
}

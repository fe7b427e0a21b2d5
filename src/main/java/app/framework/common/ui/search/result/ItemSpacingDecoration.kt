package app.framework.common.ui.search.result

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.assetpacks.v0_2

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Left, right and bottom get the same offset. Top keeps the zero set by super, so only the
        // bottom gap separates items.
        outRect.left = v0_2.y(20)
        outRect.right = v0_2.y(20)
        outRect.bottom = v0_2.y(20)
    }
}

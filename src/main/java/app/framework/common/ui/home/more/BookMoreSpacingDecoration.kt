package app.framework.common.ui.home.more

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.assetpacks.v0_2

class BookMoreSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only the first item gets a top margin
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = v0_2.y(15)
        }
        // Every item gets a bottom margin, so the gap between rows is 15 and only row 0 adds one
        // above. Removed views report position -1 and get no top margin.
        outRect.bottom = v0_2.y(15)
        outRect.left = v0_2.y(20)
        outRect.right = v0_2.y(12)
    }
}

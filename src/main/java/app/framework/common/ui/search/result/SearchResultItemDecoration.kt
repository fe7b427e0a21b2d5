package app.framework.common.ui.search.result

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.play.core.assetpacks.v0_2

class SearchResultItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only bottom and left are set; top and right keep what super left.
        super.getItemOffsets(outRect, view, parent, state)
        outRect.apply {
            bottom = v0_2.y(16)
            left = v0_2.y(20)
        }
    }
}

/*
 * Gives every search result item a 16 dp bottom gap and a 20 dp left inset, converted to pixels;
 * top and right keep the base class's empty offsets.
 */
package app.framework.common.ui.search.result

import util.DensityUtils
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView


class SearchResultItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.apply {
            bottom = DensityUtils.dpToPx(16)
            left = DensityUtils.dpToPx(20)
        }
    }
}

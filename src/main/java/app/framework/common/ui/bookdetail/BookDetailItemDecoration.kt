/*
 * Adds spacing only around recommended-book items and leaves every other item with its default
 * offsets. Each item's realPos picks one of four positions, and every position gets 22dp of
 * horizontal inset in total, giving 20dp outer margins, 16dp gaps between neighbours and 12dp
 * below each item.
 */
package app.framework.common.ui.bookdetail

import util.DensityUtils
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.framework.common.ui.bookdetail.epoxy_models.DetailRecommendBookItemModel_
import com.airbnb.epoxy.EpoxyControllerAdapter

class BookDetailItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position, reported as a negative value, keep their offsets.
        if (position < 0) {
            return
        }

        val adapter = parent.adapter
        if (adapter != null && adapter is EpoxyControllerAdapter) {
            val item = adapter.getModelAtPosition(position)
            if (item is DetailRecommendBookItemModel_) {
                // 按所在列设置左右间距
                val realPos = item.realPos
                // For example, realPos 5 gives 5 % 4 = 1, so the item gets 14dp left and 8dp
                // right. A negative realPos gives a negative remainder and matches no branch.
                if (realPos % 4 == 0) {
                    outRect.set(DensityUtils.dpToPx(20), 0, DensityUtils.dpToPx(2), DensityUtils.dpToPx(12))
                } else if (realPos % 4 == 1) {
                    outRect.set(DensityUtils.dpToPx(14), 0, DensityUtils.dpToPx(8), DensityUtils.dpToPx(12))
                } else if (realPos % 4 == 2) {
                    outRect.set(DensityUtils.dpToPx(8), 0, DensityUtils.dpToPx(14), DensityUtils.dpToPx(12))
                } else if (realPos % 4 == 3) {
                    outRect.set(DensityUtils.dpToPx(2), 0, DensityUtils.dpToPx(20), DensityUtils.dpToPx(12))
                }
            }
        }
    }
}

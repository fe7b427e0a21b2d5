/*
 * Sets the spacing around each item of a RecyclerView whose adapter is an Epoxy controller
 * adapter. For each child it finds the Epoxy model at the child's adapter position and picks the
 * left, top and right offsets by model type. For grid-like models it also uses realPos to work out
 * the column within rows of 2, 3 or 4 items. Every branch leaves the bottom offset at 0.
 */
package app.framework.common.ui.home.recommend

import util.DensityUtils
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.framework.common.ui.home.epoxy_models.TopicStreamerItemModel_
import app.framework.common.ui.home.epoxy_models.BookGridItemModel_
import app.framework.common.ui.home.epoxy_models.BookGridSmallItemModel_
import app.framework.common.ui.home.epoxy_models.BookLikeItemModel_
import app.framework.common.ui.home.epoxy_models.BookListItemModel_
import app.framework.common.ui.home.epoxy_models.BookListLiteItemModel_
import app.framework.common.ui.home.epoxy_models.HomeBannerItemModel_

import com.airbnb.epoxy.EpoxyControllerAdapter

import util.px

/**
 * 控制 item 间的间距
 */
class ItemSpaceDecoration : RecyclerView.ItemDecoration() {
    /**
     * RecyclerView calls this for each child while it measures. The offsets set here widen the
     * child's slot rather than its content.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view without an adapter position (-1, e.g. one being removed) has no model to look up.
        if (position == RecyclerView.NO_POSITION) {
            outRect.setEmpty()
            return
        }
        // An adapter that is not an EpoxyControllerAdapter, or an unlisted model, falls through to empty offsets.
        when (val model = (parent.adapter as? EpoxyControllerAdapter)?.getModelAtPosition(position)) {
            is TopicStreamerItemModel_ -> {
                // Two columns. An even realPos is the left column, with 20 on the outer edge and
                // 10 inside; an odd realPos mirrors this. The two inner sides add up to a 20 gap
                // between the columns.
                if (model.realPos % 2 == 0) {
                    outRect.set(DensityUtils.dpToPx(20), DensityUtils.dpToPx(16), DensityUtils.dpToPx(10), 0)
                } else {
                    outRect.set(DensityUtils.dpToPx(10), DensityUtils.dpToPx(16), DensityUtils.dpToPx(20), 0)
                }
            }
            is BookListItemModel_ -> {
                outRect.set(0, DensityUtils.dpToPx(12), 0, 0)
            }
            is BookListLiteItemModel_ -> {
                if (model.realPos % 2 == 0) {
                    // Same two-column scheme with 8 inside. That gives a 16 gap between the
                    // columns and keeps 20 at the screen edges.
                    outRect.set(DensityUtils.dpToPx(20), DensityUtils.dpToPx(16), DensityUtils.dpToPx(8), 0)
                } else {
                    outRect.set(DensityUtils.dpToPx(8), DensityUtils.dpToPx(16), DensityUtils.dpToPx(20), 0)
                }
            }
            is BookLikeItemModel_ -> {
                outRect.set(0, DensityUtils.dpToPx(12), 0, 0)
            }
            is BookGridItemModel_ -> {
                // Three columns. Each column's left plus right totals the same (20+6.67,
                // 13.33+13.33, 6.67+20, all 26.67), so every item loses equal width. Each gap
                // between columns is 6.67+13.33 = 20.
                if (model.realPos % 3 == 0) {
                    outRect.set(DensityUtils.dpToPx(20), DensityUtils.dpToPx(12), 6.6666665f.px.toInt(), 0)
                } else if (model.realPos % 3 == 1) {
                    outRect.set(13.333333f.px.toInt(), DensityUtils.dpToPx(12), 13.333333f.px.toInt(), 0)
                } else {
                    outRect.set(6.6666665f.px.toInt(), DensityUtils.dpToPx(12), DensityUtils.dpToPx(20), 0)
                }
            }
            is BookGridSmallItemModel_ -> {
                // Four columns. Left plus right is 22 in each column (20+2, 14+8, 8+14, 2+20), and
                // each gap between columns is 16 (2+14, 8+8, 14+2).
                when (model.realPos % 4) {
                    0 -> outRect.set(DensityUtils.dpToPx(20), DensityUtils.dpToPx(12), 2f.px.toInt(), 0)
                    1 -> outRect.set(14f.px.toInt(), DensityUtils.dpToPx(12), DensityUtils.dpToPx(8), 0)
                    2 -> outRect.set(DensityUtils.dpToPx(8), DensityUtils.dpToPx(12), 14f.px.toInt(), 0)
                    3 -> outRect.set(2f.px.toInt(), DensityUtils.dpToPx(12), DensityUtils.dpToPx(20), 0)
                }
            }
            is HomeBannerItemModel_ -> outRect.set(DensityUtils.dpToPx(14), 0, DensityUtils.dpToPx(14), 0)
            else -> outRect.setEmpty()
        }
    }
}

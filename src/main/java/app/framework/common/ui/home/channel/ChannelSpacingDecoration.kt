/*
 * Gives each item on the channel screen its spacing from the Epoxy model at its position, using
 * the same per-type numbers as the home list decoration. Multi-column types choose left and right
 * offsets from realPos, so outer edges get 20dp and inner gaps split evenly. One-column rows get
 * only a top gap, banners only side insets, and anything else an empty rect.
 */
package app.framework.common.ui.home.channel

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

class ChannelSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A view without an adapter position has no model to look up, so it gets no offsets.
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        if (adapter !is EpoxyControllerAdapter || position == RecyclerView.NO_POSITION) {
            outRect.setEmpty()
            return
        }
        when(val model = adapter.getModelAtPosition(position)) {
            is TopicStreamerItemModel_ -> {
                // Mirrored pair: even positions take DensityUtils.dpToPx(20) on the left, odd ones on the
                // right. Bottom stays 0 everywhere.
                outRect.set(
                    when (model.realPos % 2 == 0) {
                        true -> DensityUtils.dpToPx(20)
                        false -> DensityUtils.dpToPx(10)
                    },
                    DensityUtils.dpToPx(16),
                    when (model.realPos % 2 == 0) {
                        true -> DensityUtils.dpToPx(10)
                        false -> DensityUtils.dpToPx(20)
                    },
                    0
                )
            }
            is BookListLiteItemModel_ -> {
                // Two columns with 8dp inner sides. Even realPos gives 20/8 and odd gives 8/20,
                // leaving a 16dp gap between them.
                outRect.set(
                    when (model.realPos % 2 == 0) {
                        true -> DensityUtils.dpToPx(20)
                        false -> DensityUtils.dpToPx(8)
                    },
                    DensityUtils.dpToPx(16),
                    when (model.realPos % 2 == 0) {
                        true -> DensityUtils.dpToPx(8)
                        false -> DensityUtils.dpToPx(20)
                    },
                    0
                )
            }
            is BookLikeItemModel_,
            is BookListItemModel_ -> {
                // Rows of these types get no side offsets and a 12dp top gap.
                outRect.set(
                    0,
                    DensityUtils.dpToPx(12),
                    0,
                    0
                )
            }
            is BookGridItemModel_ -> {
                // Three columns. For example, realPos 4 gives remainder 1, so 13.33dp on both
                // sides. All column totals reach 26.67dp, which makes the cells equal in width
                // with 20dp gaps between them.
                val top = DensityUtils.dpToPx(12)
                outRect.set(
                    when (model.realPos % 3) {
                        0 -> DensityUtils.dpToPx(20)
                        1 -> DensityUtils.dpToPx(13.333333f).toInt()
                        else -> DensityUtils.dpToPx(6.6666665f).toInt()
                    },
                    top,
                    when (model.realPos % 3) {
                        0 -> DensityUtils.dpToPx(6.6666665f).toInt()
                        1 -> DensityUtils.dpToPx(13.333333f).toInt()
                        else -> DensityUtils.dpToPx(20)
                    },
                    0
                )
            }

            is BookGridSmallItemModel_ -> {
                // Four columns with 20dp outer edges. The 2+14 and 14+2 pairs and the 8+8 middle
                // each make a 16dp gap, and each column's side sum is 22dp. A negative realPos
                // matches no branch, so outRect is left as received.
                when (model.realPos % 4) {
                    0 -> outRect.set(DensityUtils.dpToPx(20), DensityUtils.dpToPx(12), DensityUtils.dpToPx(2f).toInt(), 0)
                    1 -> outRect.set(DensityUtils.dpToPx(14f).toInt(), DensityUtils.dpToPx(12), DensityUtils.dpToPx(8), 0)
                    2 -> outRect.set(DensityUtils.dpToPx(8), DensityUtils.dpToPx(12), DensityUtils.dpToPx(14f).toInt(), 0)
                    3 -> outRect.set(DensityUtils.dpToPx(2f).toInt(), DensityUtils.dpToPx(12), DensityUtils.dpToPx(20), 0)
                }
            }
            is HomeBannerItemModel_ -> {
                // Banners get 14dp side insets and no top gap.
                outRect.set(
                    DensityUtils.dpToPx(14),
                    0,
                    DensityUtils.dpToPx(14),
                    0
                )
            }
            else -> outRect.setEmpty()
        }
    }
}

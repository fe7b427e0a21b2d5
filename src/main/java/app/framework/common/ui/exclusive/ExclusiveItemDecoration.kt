/*
 * Sets each exclusive list item's spacing by its Epoxy model type and by its realPos column, so
 * two-, three- and four-column rows keep equal item widths. Each row gets a wide outer edge and
 * fixed gaps between columns. List-style rows only get top spacing, and banners get side insets.
 * Views with no adapter position, a non-Epoxy adapter, or an unlisted model get no offset.
 */
package app.framework.common.ui.exclusive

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
import util.DensityUtils

class ExclusiveItemDecoration : RecyclerView.ItemDecoration() {

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    val pos = parent.getChildAdapterPosition(view)
    val adapter = parent.adapter
    // A view being removed has a negative adapter position and must not be looked up.
    if (adapter is EpoxyControllerAdapter && pos >= 0) {
      val model = adapter.getModelAtPosition(pos)
      if (model is TopicStreamerItemModel_) {
        // Two columns, with even realPos on the left: 20dp outside plus 10dp inside each, which
        // leaves a 20dp gap between the pair.
        if (model.realPos % 2 == 0) {
          outRect.set(DensityUtils.dpToPx(20), DensityUtils.dpToPx(16), DensityUtils.dpToPx(10), 0)
        } else {
          outRect.set(DensityUtils.dpToPx(10), DensityUtils.dpToPx(16), DensityUtils.dpToPx(20), 0)
        }
      } else if (model is BookListLiteItemModel_) {
        if (model.realPos % 2 == 0) {
          // Both columns take 28dp in total, and the gap between them is 8+8=16dp.
          outRect.set(DensityUtils.dpToPx(20), DensityUtils.dpToPx(16), DensityUtils.dpToPx(8), 0)
        } else {
          outRect.set(DensityUtils.dpToPx(8), DensityUtils.dpToPx(16), DensityUtils.dpToPx(20), 0)
        }
      } else if (model is BookLikeItemModel_) {
        outRect.set(0, DensityUtils.dpToPx(12), 0, 0)
      } else if (model is BookListItemModel_) {
        outRect.set(0, DensityUtils.dpToPx(12), 0, 0)
      } else if (model is BookGridItemModel_) {
        if (model.realPos % 3 == 0) {
          // Three columns: each item takes 26.67dp in total (20+6.67, 13.33+13.33, 6.67+20), so
          // widths match. Each inner gap is 6.67+13.33=20dp.
          outRect.set(DensityUtils.dpToPx(20), DensityUtils.dpToPx(12), DensityUtils.dpToPx(6.6666665f).toInt(), 0)
        } else if (model.realPos % 3 == 1) {
          outRect.set(DensityUtils.dpToPx(13.333333f).toInt(), DensityUtils.dpToPx(12), DensityUtils.dpToPx(13.333333f).toInt(), 0)
        } else {
          outRect.set(DensityUtils.dpToPx(6.6666665f).toInt(), DensityUtils.dpToPx(12), DensityUtils.dpToPx(20), 0)
        }
      } else if (model is BookGridSmallItemModel_) {
        // Four columns: each item takes 22dp (20+2, 14+8, 8+14, 2+20), and every inner gap is 16dp
        // (2+14, 8+8, 14+2).
        when (model.realPos % 4) {
          0 -> outRect.set(DensityUtils.dpToPx(20), DensityUtils.dpToPx(12), DensityUtils.dpToPx(2.0f).toInt(), 0)
          1 -> outRect.set(DensityUtils.dpToPx(14.0f).toInt(), DensityUtils.dpToPx(12), DensityUtils.dpToPx(8), 0)
          2 -> outRect.set(DensityUtils.dpToPx(8), DensityUtils.dpToPx(12), DensityUtils.dpToPx(14.0f).toInt(), 0)
          3 -> outRect.set(DensityUtils.dpToPx(2.0f).toInt(), DensityUtils.dpToPx(12), DensityUtils.dpToPx(20), 0)
        }
      } else if (model is HomeBannerItemModel_) {
        outRect.set(DensityUtils.dpToPx(14), 0, DensityUtils.dpToPx(14), 0)
      } else {
        // Any other model gets no spacing.
        outRect.setEmpty()
      }
    } else {
      outRect.setEmpty()
    }
  }

}

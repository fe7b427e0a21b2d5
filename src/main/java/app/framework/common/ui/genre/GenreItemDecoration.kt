package app.framework.common.ui.genre

import util.DensityUtils
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.genre.epoxy_models.GenreItem_
import com.airbnb.epoxy.EpoxyControllerAdapter

class GenreItemDecoration: RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        // A view without an adapter position (-1, e.g. one being removed) has no model to look up.
        if (pos == RecyclerView.NO_POSITION) return
        // Only GenreItem_ entries get offsets; any other model or adapter type leaves outRect
        // untouched.
        when (val adapter = parent.adapter) {
            is EpoxyControllerAdapter -> {
                when (val model = adapter.getModelAtPosition(pos)) {
                    is GenreItem_ -> {
                        // Even and odd items sit in the left and right column
                        if (model.realPos % 2 == 0) {
                            // Wider outer margin, narrower inner one; the bottom stays 0, so
                            // vertical spacing comes only from the top offset.
                            outRect.set(DensityUtils.dpToPx(20), DensityUtils.dpToPx(12), DensityUtils.dpToPx(7), 0)
                        } else {
                            outRect.set(DensityUtils.dpToPx(7), DensityUtils.dpToPx(12), DensityUtils.dpToPx(20), 0)
                        }
                    }
                }
            }
        }
    }
}

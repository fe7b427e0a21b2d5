package app.framework.common.ui.genre

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.genre.epoxy_models.GenreItemModel
import com.airbnb.epoxy.n_2
import com.google.android.play.core.assetpacks.v0_2

class GenreItemDecoration: RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.N(view)
        // Only GenreItemModel entries get offsets; any other model or adapter type leaves outRect
        // untouched.
        when (val adapter = parent.adapter) {
            is n_2 -> {
                when (val model = adapter.l(pos)) {
                    is GenreItemModel -> {
                        // Even and odd items sit in the left and right column
                        if (model.realPos % 2 == 0) {
                            // Wider outer margin, narrower inner one; the bottom stays 0, so
                            // vertical spacing comes only from the top offset.
                            outRect.set(v0_2.y(20), v0_2.y(12), v0_2.y(7), 0)
                        } else {
                            outRect.set(v0_2.y(7), v0_2.y(12), v0_2.y(20), 0)
                        }
                    }
                }
            }
        }
    }
}

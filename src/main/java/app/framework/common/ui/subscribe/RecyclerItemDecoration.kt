package app.framework.common.ui.subscribe

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The unlock record lists' spacing: [spacing] px above each row and [inset] px on its left and
 * right.
 */
class RecyclerItemDecoration(private val spacing: Int, private val inset: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(inset, spacing, inset, 0)
    }
}

package app.framework.common.ui.genre.more

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.assetpacks.v0_2

class GenreMoreItemDecoration(private val fragment: GenreMoreFragment) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Extra top offset only when N returns 0 for this view and the filter group is hidden.
        if (parent.N(view) == 0 && fragment.mBinding.filterGroup.visibility != View.VISIBLE) {
            outRect.top = v0_2.y(14)
        }
        // Bottom, left and right offsets apply to every item.
        outRect.bottom = v0_2.y(14)
        outRect.left = v0_2.y(20)
        outRect.right = v0_2.y(20)
    }
}

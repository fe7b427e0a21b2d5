package app.framework.common.ui.rewards.dialog

import util.DensityUtils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PrizeSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // rect.set below overwrites whatever offsets the super call set.
        super.getItemOffsets(rect, view, parent, state)
        // Adds DensityUtils.dpToPx(13) on both left and right, so neighbouring items sit two such gaps apart.
        // Top and bottom stay zero.
        rect.set(DensityUtils.dpToPx(13), 0, DensityUtils.dpToPx(13), 0)
    }
}

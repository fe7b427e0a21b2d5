package app.framework.common.ui.rewards.dialog

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.play.core.assetpacks.v0_2

class MissionAdsSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Each item gets 12 at the sides, 8 above and nothing below, scaled through v0_2.y.
        outRect.set(v0_2.y(12), v0_2.y(8), v0_2.y(12), 0)
    }
}

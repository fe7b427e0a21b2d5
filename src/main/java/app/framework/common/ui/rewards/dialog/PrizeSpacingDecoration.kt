package app.framework.common.ui.rewards.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.assetpacks.v0_2

class PrizeSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // rect.set below overwrites whatever offsets the super call set.
        super.getItemOffsets(rect, view, parent, state)
        // Adds v0_2.y(13) on both left and right, so neighbouring items sit two such gaps apart.
        // Top and bottom stay zero.
        rect.set(v0_2.y(13), 0, v0_2.y(13), 0)
    }
}

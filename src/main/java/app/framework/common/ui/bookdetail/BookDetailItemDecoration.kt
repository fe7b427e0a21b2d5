package app.framework.common.ui.bookdetail

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.framework.common.ui.bookdetail.epoxy_models.DetailRecommendBookItemModel
import com.airbnb.epoxy.n_2
import com.google.android.play.core.assetpacks.v0_2

/**
 * Gives recommended-book items horizontal spacing by column in rows of four. Other items get no
 * offset.
 */
class BookDetailItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.N(view)
        // A negative position means the view has no adapter position, so it gets no offset.
        if (position < 0) {
            return
        }

        val adapter = parent.adapter
        if (adapter != null && adapter is n_2) {
            val item = adapter.l(position)
            if (item is DetailRecommendBookItemModel) {
                // 按所在列设置左右间距
                val realPos = item.realPos
                // Each column totals 22 horizontally (20+2, 14+8, 8+14, 2+20). A negative realPos
                // matches no branch, because % keeps the sign.
                if (realPos % 4 == 0) {
                    outRect.set(v0_2.y(20), 0, v0_2.y(2), v0_2.y(12))
                } else if (realPos % 4 == 1) {
                    outRect.set(v0_2.y(14), 0, v0_2.y(8), v0_2.y(12))
                } else if (realPos % 4 == 2) {
                    outRect.set(v0_2.y(8), 0, v0_2.y(14), v0_2.y(12))
                } else if (realPos % 4 == 3) {
                    outRect.set(v0_2.y(2), 0, v0_2.y(20), v0_2.y(12))
                }
            }
        }
    }
}

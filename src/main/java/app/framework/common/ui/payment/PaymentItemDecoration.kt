/*
 * Sets per-item spacing for an Epoxy-driven payment list by looking up the model behind each child
 * view and choosing margins by the model's type. RecyclerView calls getItemOffsets for each child
 * during layout. The method reads only the adapter and the model and keeps no state. Each dp
 * amount is converted with DensityUtils at call time, so offsets follow the current screen
 * density. Headers, sku grid cells, footers, tips and footer models each get their own margins,
 * group models get none, and any other model gets a default.
 */
package app.framework.common.ui.payment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.payment.epoxy_models.PaymentFooterItem
import app.framework.common.ui.payment.epoxy_models.PaymentFooterModel
import app.framework.common.ui.payment.epoxy_models.PaymentHeaderItem
import app.framework.common.ui.payment.epoxy_models.PaymentSkuGridItem
import app.framework.common.ui.payment.epoxy_models.PaymentTipItem
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.GroupModel_
import com.bumptech.glide.e_2
import util.DensityUtils

class PaymentItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // A view that is being removed or is not yet bound has no adapter position and comes back
        // negative; returning at once leaves the offsets that super set.
        val pos = parent.getChildAdapterPosition(view)
        if (pos < 0) {
            return
        }
        val adapter = parent.adapter
        // Only an EpoxyControllerAdapter can map a position to a model. With any other adapter every item
        // gets zero offsets.
        if (adapter is EpoxyControllerAdapter) {
            // The first matching branch wins, so the order of these type checks decides which
            // spacing a model gets.
            when (val model = adapter.getModelAtPosition(pos)) {
                is PaymentHeaderItem -> {
                    outRect.top = DensityUtils.dpToPx(10)
                    outRect.bottom = DensityUtils.dpToPx(4)
                    outRect.left = DensityUtils.dpToPx(20)
                    outRect.right = DensityUtils.dpToPx(20)
                }
                is PaymentSkuGridItem -> {
                    // Two-column grid: even positions sit on the left, odd ones on the right
                    if (model.position % 2 == 0) {
                        // Parity is read from the model's own position field, not from the adapter
                        // position pos, so rows above the grid do not change which column a cell
                        // lands in. Outer edges get 20dp, the top 14dp and the bottom nothing.
                        outRect.set(DensityUtils.dpToPx(20), DensityUtils.dpToPx(14), e_2.P(DensityUtils.dpToPx(9f)), DensityUtils.dpToPx(0))
                    } else {
                        outRect.set(e_2.P(DensityUtils.dpToPx(9f)), DensityUtils.dpToPx(14), DensityUtils.dpToPx(20), DensityUtils.dpToPx(0))
                    }
                }
                is GroupModel_ -> {
                    // Group models take no extra space.
                    outRect.setEmpty()
                }
                is PaymentFooterItem -> {
                    outRect.top = DensityUtils.dpToPx(14)
                    outRect.left = DensityUtils.dpToPx(24)
                    outRect.right = DensityUtils.dpToPx(24)
                    outRect.bottom = DensityUtils.dpToPx(14)
                }
                is PaymentTipItem -> {
                    outRect.top = DensityUtils.dpToPx(16)
                    outRect.left = DensityUtils.dpToPx(24)
                    outRect.right = DensityUtils.dpToPx(24)
                    outRect.bottom = DensityUtils.dpToPx(10)
                }
                is PaymentFooterModel -> {
                    outRect.set(DensityUtils.dpToPx(20), DensityUtils.dpToPx(24), DensityUtils.dpToPx(20), DensityUtils.dpToPx(16))
                }
                else -> {
                    // Any model type not matched above gets 24dp on both sides, 10dp above and
                    // 16dp below.
                    outRect.top = DensityUtils.dpToPx(10)
                    outRect.left = DensityUtils.dpToPx(24)
                    outRect.right = DensityUtils.dpToPx(24)
                    outRect.bottom = DensityUtils.dpToPx(16)
                }
            }
        } else {
            outRect.setEmpty()
        }
    }
}

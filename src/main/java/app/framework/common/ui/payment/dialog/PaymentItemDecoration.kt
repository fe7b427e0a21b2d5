/*
 * Spaces each row of the payment list. It looks up the Epoxy model at the view's adapter position
 * and picks fixed dp offsets by model type. Any adapter that is not an EpoxyControllerAdapter
 * gives zero offsets. The type checks run in order, so a model matching several types takes the
 * first branch it meets.
 */
package app.framework.common.ui.payment.dialog

import util.DensityUtils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.payment.epoxy_models.PaymentDividerItem
import app.framework.common.ui.payment.epoxy_models.PaymentFooterItem
import app.framework.common.ui.payment.epoxy_models.PaymentFuelBagSkuItemModelInterface
import app.framework.common.ui.payment.epoxy_models.PaymentHeaderItem
import app.framework.common.ui.payment.epoxy_models.PaymentSkuGridItem
import app.framework.common.ui.payment.epoxy_models.PaymentSpacerItem
import app.framework.common.ui.payment.epoxy_models.PaymentTipItem
import com.airbnb.epoxy.EpoxyControllerAdapter

class PaymentItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call sets outRect to zero, so any side a branch below leaves unset stays 0.
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // A view being removed or not yet bound reports NO_POSITION (-1). It keeps the zeroed
        // offsets.
        if (position < 0) return
        val adapter = parent.adapter
        if (adapter !is EpoxyControllerAdapter) {
            outRect.setEmpty()
            return
        }
        val item = adapter.getModelAtPosition(position)
        when {
            item is PaymentHeaderItem -> {
                // All sizes go through DensityUtils.dpToPx; the numbers below are its inputs.
                outRect.top = DensityUtils.dpToPx(10)
                outRect.bottom = DensityUtils.dpToPx(4)
                outRect.left = DensityUtils.dpToPx(20)
                outRect.right = DensityUtils.dpToPx(20)
            }
            item is PaymentSkuGridItem -> {
                // Only a grid item at adapter position 0 gets the larger top gap of 6 instead of
                // 2. Left and right are 16 in both cases, and bottom stays 0.
                if (position == 0) {
                    outRect.top = DensityUtils.dpToPx(6)
                    outRect.left = DensityUtils.dpToPx(16)
                    outRect.right = DensityUtils.dpToPx(16)
                } else {
                    outRect.top = DensityUtils.dpToPx(2)
                    outRect.left = DensityUtils.dpToPx(16)
                    outRect.right = DensityUtils.dpToPx(16)
                }
            }
            // Dividers and spacers take no extra space on any side.
            item is PaymentDividerItem || item is PaymentSpacerItem -> {
                outRect.setEmpty()
            }
            item is PaymentFooterItem -> {
                outRect.top = DensityUtils.dpToPx(14)
                outRect.left = DensityUtils.dpToPx(24)
                outRect.right = DensityUtils.dpToPx(24)
                outRect.bottom = DensityUtils.dpToPx(14)
            }
            item is PaymentTipItem -> {
                outRect.top = DensityUtils.dpToPx(16)
                outRect.left = DensityUtils.dpToPx(24)
                outRect.right = DensityUtils.dpToPx(24)
                outRect.bottom = DensityUtils.dpToPx(10)
            }
            // Only the bottom is set. Top, left and right stay 0 from the base call.
            item is PaymentFuelBagSkuItemModelInterface -> {
                outRect.bottom = DensityUtils.dpToPx(21)
            }
            else -> {
                // Every model type not matched above gets 10 top, 24 left and right, and 16
                // bottom.
                outRect.top = DensityUtils.dpToPx(10)
                outRect.left = DensityUtils.dpToPx(24)
                outRect.right = DensityUtils.dpToPx(24)
                outRect.bottom = DensityUtils.dpToPx(16)
            }
        }
    }
}

/*
 * Renders one purchasable coin package as a FrameLayout that inflates its own layout. A caller
 * sets product, optionally sets listener, and then calls bindProduct. That call fills the title,
 * bonus caption, price, badge and prize row from product.product and product.sku, and wires a
 * click on the root back to listener with the same product.
 */
package app.framework.common.ui.payment.epoxy_models

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.framework.common.ui.payment.SkuWrapper
import com.bumptech.glide.e_2
import com.ficcaopop.com.R
import app.ui.binding.SkuProductItemBinding

class PaymentSkuItem @JvmOverloads constructor(
    context: Context
) : FrameLayout(context, null, DEFAULT_VALUE) {

    /**
     * The layout is inflated on first access, which is the first bindProduct call, and is attached
     * to this view. Later binds reuse it. Inflating with attachToRoot false and then calling
     * addView gives the same parent as attaching directly.
     */
    private val binding: SkuProductItemBinding by lazy {
        LayoutInflater.from(context).inflate(
            R.layout.item_google_play_sku,
            this, false
        )
            .also {
                addView(it)
            }.let { SkuProductItemBinding.bind(it) }
    }

    var listener: ((SkuWrapper) -> Unit)? = null
    /**
     * Must be assigned before bindProduct. Otherwise the first read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var product: SkuWrapper

    fun bindProduct() {
        val data = product.product
        val sku = product.sku
        // Formatted fallback price, replaced by the store price when available
        var localPrice =
            e_2.u(data.priceValue/100f, data.currencyCode)
        binding.run {
            skuTitle.text = data.coinNum
            skuVouchers.isVisible = data.premium.isNotBlank()
            skuVouchers.text =
                context.getString(R.string.purchase_sku_caption_short, data.premium)

            // The store price replaces the computed one only when both sku and its price are
            // non-null. For example, priceValue 199 feeds 1.99f into the fallback, but any
            // non-null sku price overwrites that string.
            sku?.price?.let {
                localPrice = it
            }
            this.localPrice.text = localPrice
            // INVISIBLE rather than GONE keeps the badge's space in the layout, so items with and
            // without a badge take up the same room.
            badge.visibility = if (data.badgeText.isBlank())
                View.INVISIBLE else View.VISIBLE
            badge.text = data.badgeText
            val background = badge.background
            if (background != null) {
                if (background is GradientDrawable) {
                    // A blank colour leaves the drawable's existing fill. Otherwise the string
                    // must be one Color.parseColor accepts, such as #RRGGBB.
                    if (data.badgeColor.isNotBlank()) {
                        background.setColor(Color.parseColor(data.badgeColor))
                    }
                }
                badge.background = background
            }
            // The prize row is shown only for a positive count. Its caption below is still set
            // even when the row is hidden.
            prizeGroup.visibility = if (data.prizePremiumNum > 0) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            skuVouchersPrize.text =
                context.getString(R.string.purchase_sku_caption_short_unit, data.prizePremiumNum.toString())
            // With a null listener the click does nothing.
            root.setOnClickListener {
                listener?.invoke(product)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

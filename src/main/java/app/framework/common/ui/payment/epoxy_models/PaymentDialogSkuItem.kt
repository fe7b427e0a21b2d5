/*
 * Epoxy view for one selectable SKU row in a purchase dialog. After props are set, bindData fills
 * the coin count, premium caption, price, badge, prize group and selected marker from product. It
 * then sends taps to listener with this row's position. The marker appears only when
 * selectedPosition equals position, so the parent marks a row by passing the same selectedPosition
 * to every row.
 */
package app.framework.common.ui.payment.epoxy_models

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.framework.common.ui.bookdetail.epoxy_models.SwitchClickListener
import app.framework.common.ui.payment.SkuWrapper
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bumptech.glide.e_2
import com.ficcaopop.com.R
import app.ui.binding.GooglePlaySkuDialogBinding

@ModelView
class PaymentDialogSkuItem @JvmOverloads constructor(context: Context) :
    FrameLayout(context, null, 0) {
    private val binding: GooglePlaySkuDialogBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_google_play_sku_dialog, this, false)
        addView(view)
        GooglePlaySkuDialogBinding.bind(view)
    }

    @ModelProp
    lateinit var product: SkuWrapper

    @ModelProp
    var selectedPosition: Int = 0

    @ModelProp
    var position: Int = 0

    @ModelProp
    var listener: ((Int) -> Unit)? = null

    @AfterPropsSet
    fun bindData() {
        val p = product.product
        val sku = product.sku
        // priceValue is divided by 100f before being passed with currencyCode to e_2.u; for
        // example, 499 becomes 4.99f. The result is shown only when sku is null or its price is
        // null.
        val priceStr = e_2.u(p.priceValue / 100f, p.currencyCode)
        binding.coinNumText.text = p.coinNum
        // The caption text is still set when the view is hidden, so it is already filled if it is
        // shown later.
        binding.tvSkuVouchers.visibility = if (p.premium.isBlank()) View.GONE else View.VISIBLE
        binding.tvSkuVouchers.text = context.getString(R.string.purchase_sku_caption_short, p.premium)
        binding.priceText.text = sku?.price ?: priceStr
        binding.itemProductBadge.apply {
            // INVISIBLE rather than GONE, so a row without a badge keeps the badge's space in the
            // layout.
            visibility = if (p.badgeText.isBlank()) View.INVISIBLE else View.VISIBLE
            text = p.badgeText
            val drawable = background
            if (drawable != null) {
                // The colour is applied only when the background is a GradientDrawable and
                // badgeColor is not blank. Color.parseColor throws IllegalArgumentException for a
                // string it cannot parse, such as "#12".
                if (drawable is GradientDrawable && !p.badgeColor.isBlank()) {
                    drawable.setColor(Color.parseColor(p.badgeColor))
                }
                background = drawable
            }
        }
        // The group is shown only for a positive prize count; 0 or a negative count hides it but
        // keeps its space.
        binding.tvSkuVouchersPrizeGroup.visibility = if (p.prizePremiumNum > 0) View.VISIBLE else View.INVISIBLE
        binding.prizeText.text = context.getString(R.string.purchase_sku_caption_short_unit, p.prizePremiumNum.toString())
        binding.itemProductSelected.visibility = if (selectedPosition != position) View.GONE else View.VISIBLE
        // A tap picks this row (its own position; the shared dispatcher's case 16 reports the selected one).
        binding.root.setOnClickListener { listener?.invoke(position) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

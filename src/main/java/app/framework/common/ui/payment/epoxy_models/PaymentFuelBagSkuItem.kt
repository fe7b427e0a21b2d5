/*
 * Epoxy view for a single confirm-and-pay button. After props are set, bindData fills the button
 * label with the product's price and sets the click handler.
 */
package app.framework.common.ui.payment.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.framework.common.ui.dialog.DialogClickListener
import app.framework.common.ui.payment.SkuWrapper
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bumptech.glide.e_2
import com.ficcaopop.com.R
import app.ui.binding.StartPurchaseBinding

@ModelView
class PaymentFuelBagSkuItem @JvmOverloads constructor(context: Context) : FrameLayout(context, null, 0) {
    private val binding: StartPurchaseBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_fuel_bag_sku, this, false)
        addView(view)
        StartPurchaseBinding.bind(view)
    }

    @ModelProp
    lateinit var product: SkuWrapper

    @ModelProp
    var listener: View.OnClickListener? = null

    @AfterPropsSet
    fun bindData() {
        val p = product.product
        val sku = product.sku
        // priceValue is divided by 100f before being passed to e_2.u; for example, 1999 becomes
        // 19.99f.
        val priceStr = e_2.u(p.priceValue / 100f, p.currencyCode)
        // The price from sku is used when it is present; the e_2.u value is used only when sku or
        // its price is null.
        binding.startPurchase.text = context.getString(R.string.pay_dia_confirm_and_pay, sku?.price ?: priceStr)
        // Set again on every props pass, with this view and the fixed code 7.
        binding.root.setOnClickListener(DialogClickListener(this, 7))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

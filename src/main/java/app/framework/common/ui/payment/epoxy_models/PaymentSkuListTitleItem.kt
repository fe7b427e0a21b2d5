/*
 * Epoxy model for the header above the SKU list. It always sets the fixed title and, when
 * upPercent is positive, shows a bonus line built from it, optionally followed by the top-up-first
 * note.
 */
package app.framework.common.ui.payment.epoxy_models

import androidx.core.view.isVisible
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.ficcaopop.com.R
import app.ui.binding.TitleDescBinding

abstract class PaymentSkuListTitleItem : ViewBindingEpoxyModelWithHolder<TitleDescBinding>() {

    @JvmField
    var upPercent: Int = 0

    @JvmField
    var topUpFirst = false
    override fun TitleDescBinding.bind() {

        // Zero or a negative upPercent hides the line. For example, 20 with topUpFirst true gives
        // the up-to string filled with 20, a space, then the top-up-first string.
        if (upPercent > 0) {
            upDesc.isVisible = true
            val desc = root.resources.getString(R.string.payment_sku_list_up_to,
                upPercent)
                .run {
                    if (topUpFirst) {
                        this + " " + root.resources.getString(R.string.payment_sku_list_top_up_first)
                    } else {
                        this
                    }
                }
            upDesc.text = desc
        } else {
            upDesc.isVisible = false
        }
        title.text = root.resources.getString(R.string.payment_skus_title)
    }
}

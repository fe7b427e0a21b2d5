package app.framework.common.ui.payment.epoxy_models

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.ficcaopop.com.R
import app.ui.binding.SingleTextBinding

abstract class PaymentChannelTitleItem : ViewBindingEpoxyModelWithHolder<SingleTextBinding>() {
    @EpoxyAttribute
    @JvmField
    var isCurrent: Boolean = false

    override fun SingleTextBinding.bind() {
        // isCurrent chooses between the current-payment-mode heading and the general channel list
        // heading.
        root.text = if (isCurrent) root.context.resources.getString(R.string.current_payment_mode) else root.context.resources.getString(R.string.payment_channel_title)
    }
}

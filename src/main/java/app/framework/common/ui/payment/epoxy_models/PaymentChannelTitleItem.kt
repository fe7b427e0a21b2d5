package app.framework.common.ui.payment.epoxy_models

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.ficcaopop.com.R
import app.ui.binding.SingleTextBinding

abstract class PaymentChannelTitleItem : ViewBindingEpoxyModelWithHolder<SingleTextBinding>() {
    @EpoxyAttribute
    @JvmField
    var onlyOneChannel: Boolean = false

    override fun SingleTextBinding.bind() {
        // With only one channel the heading names the current payment mode, else the channel list.
        root.text = if (onlyOneChannel) root.context.resources.getString(R.string.current_payment_mode) else root.context.resources.getString(R.string.payment_channel_title)
    }
}

/*
 * Epoxy model that binds one payment channel row: name, optional badge, icon, background and check
 * mark. The row's look depends on paymentChannel, channelType, selected and locked. Clicks on the
 * row go to a ClickDispatcher that is given this model.
 */
package app.framework.common.ui.payment.epoxy_models

import com.bumptech.glide.Glide

import android.view.View
import app.framework.common.ui.activitycenter.ClickDispatcher
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.ficcaopop.com.R
import app.ui.binding.ChannelItemBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.model.PaymentChannel

abstract class PaymentChannelItem : ViewBindingEpoxyModelWithHolder<ChannelItemBinding>() {
    @EpoxyAttribute
    lateinit var paymentChannel: PaymentChannel

    @EpoxyAttribute
    @JvmField
    var channelType: Int = 0

    @EpoxyAttribute
    @JvmField
    var selected: Boolean = false

    @EpoxyAttribute
    @JvmField
    var locked: Boolean = false

    @EpoxyAttribute
    @JvmField
    var onChannelClick: ((String) -> Unit)? = null

    override fun ChannelItemBinding.bind() {
        tvChannelName.text = paymentChannel.channelName
        // The badge is hidden when its text is blank, or whenever channelType is 4. For example,
        // "10% off" with channelType 4 stays hidden.
        tvChannelExtraDiscount.visibility =
            if (paymentChannel.badgeText.isBlank() || channelType == 4) View.GONE else View.VISIBLE
        tvChannelExtraDiscount.text = paymentChannel.badgeText
        // Exact, case-sensitive match: the three listed codes use bundled drawables and need no
        // network, and any other code loads paymentLogo with Glide.
        when (paymentChannel.channelCode) {
            "googleplay" -> ivChannelIcon.setImageResource(R.drawable.ic_payment_channel_googleplay)
            "paypal" -> ivChannelIcon.setImageResource(R.drawable.ic_payment_channnel_paypal)
            "huawei" -> ivChannelIcon.setImageResource(R.drawable.ic_payment_channnel_huawei)
            else -> Glide.with(ivChannelIcon)
                .load(paymentChannel.paymentLogo)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivChannelIcon)
        }
        // The background depends only on selected; locked does not change it.
        container.setBackgroundResource(
            if (selected) R.drawable.bg_payment_item_channel_selected
            else R.drawable.bg_payment_item_channel_unselected
        )
        // The check mark needs selected and not locked, so a selected row that is also locked
        // shows the selected background without the check mark.
        ivSelected.visibility = if (selected && !locked) View.VISIBLE else View.GONE
        // Each bind sets a new ClickDispatcher with this model and code 13, replacing the previous
        // one.
        container.setOnClickListener(ClickDispatcher(this@PaymentChannelItem, 13))
    }
}

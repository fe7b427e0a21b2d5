/*
 * Handles the click codes sent by PaymentController. Code 13 starts an order for a tapped product,
 * 15 switches the payment channel, and 14 opens a banner's URL. Each branch reads and writes state
 * on the owning PaymentFragment, such as its view model, loading dialog, channel list and current
 * product. The fragment must therefore be attached when a click arrives, because requireContext
 * and getString need it.
 */
package app.framework.common.ui.payment

import android.widget.Toast

import androidx.core.os.bundleOf

import android.content.Intent
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.login.LoginActivity
import app.model.ActOperation
import com.ficcaopop.com.R
import group.deny.app.analytics.AnalyticsRegistry
import group.deny.app.analytics.SensorsAnalytics
import navigation.UrlRouter

class PaymentClickListener(val fragment: PaymentFragment) :
        EpoxyOnItemClickListener {

    override fun onClick(
        code: Int,
        item: Any?,
        label: String?,
        sensorData: ItemSensorData?
    ) {
        when (code) {
            13 -> {
                // A click whose item is not a SkuWrapper with a product is ignored entirely, and
                // no analytics are sent.
                val wrapper = (item as? SkuWrapper) ?: return
                val product = wrapper.product ?: return
                val productId = product?.id
                val sku = wrapper.sku
                val currPlatform = fragment.currPlatform
                if (productId != null) {
                    fragment.loadingDialog.message =
                        fragment.getString(R.string.dialog_text_creating_order)
                    fragment.loadingDialog.show()
                    // The sku is stored under the product id before the order request goes out. A
                    // null sku leaves the map unchanged.
                    sku?.let { fragment.orderInfoMap[productId] = it }
                    // A missing payment type or country code is passed as an empty string.
                    fragment.viewModel.createOrder(
                        productId,
                        currPlatform,
                        fragment.currentChannel?.paymentType ?: "",
                        fragment.currentChannel?.countryCode ?: ""
                    )
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.text_create_order_failed)
                    , Toast.LENGTH_SHORT).show()
                }

                // The current product and the start-purchase event are recorded even when no order
                // request was made. The price is sent divided by 100, so 499 becomes 4.99. Coin or
                // voucher strings that are null or not integers are sent as 0.
                fragment.currentProduct = product
                //每次点击item购买  都发送 大数据埋点 开始购买行为
                SensorsAnalytics.trackStartPurchase(
                    coinsValue = product.coinNum?.toIntOrNull() ?: 0,
                    purchaseValue = product.priceValue / 100.0f,
                    vouchersValue = product.premiumNum?.toIntOrNull() ?: 0,
                    productId = product.id,
                    purchaseType = "1",
                    sourcePage = fragment.sourcePage,
                    purchaseMethod = fragment.currPlatform,
                    eventId = null,
                    eventType = null,
                    bookId = null
                )
            }
            15 -> {
                val channelName = item as? String ?: return

                // A channel name that matches nothing in fragment.channels makes the click a
                // no-op.
                val paymentChannel = fragment.channels.find { it.channelName == channelName }
                paymentChannel?.let {
                    fragment.viewModel.selectChannel(paymentChannel.channelCode,paymentChannel.channelName,true)
                }
            }

            14 -> {
                (item as? ActOperation)?.let { bannerOperation ->
                    val isValid = UrlRouter().openUrl(fragment.requireContext(), bannerOperation.url)

                    // Analytics for the banner are logged only when the router accepts the URL.
                    // The click event always carries a fixed position of 23.
                    if (isValid) {
                        val eventId = bannerOperation.id.toString()
                        AnalyticsRegistry.mFbLogger.logEvent(
                            "event_banner_click", bundleOf(
                                "position" to "23",
                                "event_id" to eventId
                            )
                        )

                        SensorsAnalytics.trackBannerClick(
                                bannerId = bannerOperation.id.toString(),
                                bannerPosition = bannerOperation.popPosition.toString(),
                                eventId = bannerOperation.eventId,
                                groupId = bannerOperation.groupId.toString()
                        )
                    }
                    // When the router rejects the URL, the login screen is opened instead.
                    if (!isValid){
                        fragment.startActivity(Intent(fragment.requireContext(), LoginActivity::class.java))
                    }
                }
            }
        }
    }
}

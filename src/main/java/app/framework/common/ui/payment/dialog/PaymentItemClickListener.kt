/*
 * Routes taps from the payment dialog's Epoxy list by view type. A SKU tap starts an order on the
 * fragment's current platform and records an analytics event. A channel tap sets the order result
 * to Loading and asks the view model for that channel's products. An index tap moves the
 * controller's selected SKU. All state it reads or changes lives on the fragment and its view
 * model.
 */
package app.framework.common.ui.payment.dialog

import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.payment.SkuWrapper
import group.deny.app.analytics.SensorsAnalytics
import resource.Resource
import resource.ResourceState

class PaymentItemClickListener(private val fragment: PaymentDialogFragment) : EpoxyOnItemClickListener {

    override fun onClick(viewType: Int, adapter: Any?, data: String?, sensorData: ItemSensorData?) {
        when (viewType) {
            // SKU item
            13 -> {
                // Any payload that is not a SkuWrapper is ignored, so a tap with the wrong payload
                // starts no order.
                if (adapter !is SkuWrapper) return
                val productId: String = adapter.product.id
                val flashId = adapter.sku
                val platform = fragment.currPlatform
                fragment.createOrder(productId, flashId, platform)
                fragment.pendingProduct = adapter.product
                // The event gets priceValue divided by 100, so 499 becomes 4.99. A coin or premium
                // count that is not numeric is sent as 0.
                SensorsAnalytics.trackStartPurchase(
                    adapter.product.coinNum.toIntOrNull() ?: 0,
                    adapter.product.priceValue / 100f,
                    adapter.product.premiumNum.toIntOrNull() ?: 0,
                    adapter.product.id,
                    fragment.orderType.toString(),
                    fragment.sourcePage,
                    fragment.currPlatform,
                    fragment.eventId,
                    fragment.eventType,
                    fragment.source
                )
            }
            // Payment channel item
            15 -> {
                // The payload is the channel's display name. It is matched back to an entry in the
                // fragment's channelList, and a name that is missing or unknown changes nothing.
                val channelName = adapter as? String ?: return

                val result = fragment.channelList.find { it.channelName == channelName } ?: return

                val viewModel = fragment.viewModel
                val channelCode = result.channelCode
                // Loading is pushed before any fetch is started, so observers of orderResult see
                // it ahead of the fetched result.
                viewModel.orderResult.onNext(Resource(ResourceState.Loading))
                // Google Play and Huawei load their products through their payment client
                if (channelCode != "googleplay" && channelCode != "huawei") {
                    // A non-blank skuId (the product the app asked for) takes priority over the
                    // per-channel list.
                    if (viewModel.skuId.isNotBlank()) {
                        viewModel.fetchProductInfoByChannel(channelCode, channelName)
                        return
                    }
                    viewModel.fetchProductListByChannel(
                        channelCode,
                        channelName
                    )
                    return
                }
                // Only the googleplay and huawei codes reach this call.
                viewModel.getProductList(channelCode, channelName)
            }
            // Selected SKU index
            32 -> {
                // A payload that is not an Int is ignored.
                if (adapter is Int) {
                    fragment.controller.updateCurrentSku(adapter)
                }
            }
        }
    }
}

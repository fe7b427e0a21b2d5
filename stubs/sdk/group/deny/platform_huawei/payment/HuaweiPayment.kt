package group.deny.platform_huawei.payment

import android.content.Context
import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_api.payment.StandInStore

/**
 * The Huawei AppGallery client. Huawei IAP cannot run here, so it is the stand-in store
 * ([StandInStore]): products and prices from the store's catalogue, every purchase unpaid.
 */
class HuaweiPayment(val context: Context) : StandInStore("huawei", "huawei") {
    fun setPaymentListener(listener: PaymentListener) {
        paymentCallback = listener
    }
}

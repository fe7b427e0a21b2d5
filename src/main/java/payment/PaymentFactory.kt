/*
 * Builds payment clients for a list of platform keys and picks an analytics tracker. Each
 * recognized key maps to a Google Play or Huawei client wired to the given callback, and unknown
 * keys are left out of the map.
 */
package payment

import android.content.Context
import app.tracking.FirebaseAnalyticsTracker
import group.deny.platform_api.PlatformAnalytics
import group.deny.platform_google.payment.GooglePlayPayment
import group.deny.platform_huawei.HwAnalytics
import group.deny.platform_huawei.payment.HuaweiPayment
import app.subscribe.callback.PaymentCallback
import group.deny.platform_api.payment.IPaymentClient

object PaymentFactory {

    fun createPaymentMap(
        context: Context,
        paymentListener: PaymentCallback,
        platforms: List<String>
    ): Map<String, IPaymentClient> {
        val map = mutableMapOf<String, IPaymentClient>()
        // A duplicate key replaces the earlier client. "huawei" and "google_huawei" each get their
        // own HuaweiPayment instance.
        platforms.forEach { platform ->
            when (platform) {
                "googleplay" -> map[platform] =
                    GooglePlayPayment(context).apply { paymentCallback = paymentListener }

                "huawei", "google_huawei" -> map[platform] =
                    HuaweiPayment(context).apply { setPaymentListener(paymentListener) }
                // 可扩展其它平台
            }
        }
        return map
    }


    fun createAnalytics(context: Context): PlatformAnalytics {
        // Both sides are the same constant, so the Firebase tracker is always returned.
        return if ("google" == "google") {
            FirebaseAnalyticsTracker(context)
        } else {
            HwAnalytics(context)
        }
    }

}

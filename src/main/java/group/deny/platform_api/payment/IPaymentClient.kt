package group.deny.platform_api.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import billing.SkuItem
import io.reactivex.Observable

/**
 * One store the app can sell coins through ("googleplay", "huawei"). Results of purchase,
 * consume and restore come back through the PaymentCallback the client was made with. Each client
 * follows its screen's lifecycle.
 */
interface IPaymentClient : DefaultLifecycleObserver {
    /** The store's name as analytics and the order request report it. */
    fun platformName(): String

    /** The pay channel code the backend lists products under. */
    fun channelCode(): String

    /** Emits true once the store can be used, false when it is unavailable. */
    fun connect(): Observable<Boolean>

    /** The store's own price for each of these product ids that it sells. */
    fun querySkuDetails(skuIds: List<String>): Observable<List<SkuItem>>

    /** Every product the store sells (the direct-payment sheet). */
    fun queryProducts(): Observable<List<SkuItem>>

    /** Starts the store's purchase of skuId for the backend order orderId. */
    fun purchase(fragment: Fragment, skuId: String, orderId: String? = null)

    /** Consumes a paid purchase once the backend has granted it; answered by onOrderResult. */
    fun consumePurchase(purchaseToken: String, skuId: String)

    /** Asks the store for paid purchases not yet consumed; answered by onRestoreSubs. */
    fun restorePurchases()

    fun onHostResume()

    fun onHostActivityResult()
}

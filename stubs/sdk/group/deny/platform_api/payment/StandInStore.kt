package group.deny.platform_api.payment

import androidx.fragment.app.Fragment
import app.subscribe.callback.PaymentCallback
import billing.ConsumeResult
import billing.PurchaseInfo
import billing.PurchaseResult
import billing.SkuItem
import group.deny.platform_api.payment.model.ActionStatus
import io.reactivex.Observable

/**
 * Stand-in (stubs/sdk) for the app stores' billing services (Google Play Billing, Huawei IAP), which cannot
 * run here. It sells the products of its catalogue at the catalogue's prices, but takes no money:
 * every purchase is answered as not paid (UNKNOWN_ERROR with the store's message), so an order
 * stays unpaid and no coins are granted. Only a test may set [purchaseAnswer] to answer otherwise.
 */
open class StandInStore(
    private val platform: String,
    private val channel: String
) : IPaymentClient {
    var paymentCallback: PaymentCallback? = null

    override fun platformName(): String = platform

    override fun channelCode(): String = channel

    override fun connect(): Observable<Boolean> = Observable.just(true)

    override fun querySkuDetails(skuIds: List<String>): Observable<List<SkuItem>> =
        Observable.just(skuIds.mapNotNull { id -> catalogue[id]?.let { skuItem(id, it) } })

    override fun queryProducts(): Observable<List<SkuItem>> =
        Observable.just(catalogue.map { (id, micros) -> skuItem(id, micros) })

    override fun purchase(fragment: Fragment, skuId: String, orderId: String?) {
        val answer = purchaseAnswer?.invoke(skuId, orderId) ?: PurchaseResult(
            ActionStatus.UNKNOWN_ERROR,
            skuId,
            errorMsg = "The store did not take the payment: this build has no store billing.",
            errorCode = "BILLING_UNAVAILABLE"
        )
        if (answer.status == ActionStatus.SUCCESS) {
            answer.purchaseInfo?.let { unconsumed.add(it) }
        }
        paymentCallback?.onPayInfo(answer)
    }

    override fun consumePurchase(purchaseToken: String, skuId: String) {
        val found = unconsumed.removeIf { it.purchaseToken == purchaseToken }
        paymentCallback?.onOrderResult(
            ConsumeResult(if (found) ActionStatus.SUCCESS else ActionStatus.UNKNOWN_ERROR, skuId)
        )
    }

    override fun restorePurchases() {
        paymentCallback?.onRestoreSubs(synchronized(unconsumed) { unconsumed.toList() })
    }

    override fun onHostResume() {
    }

    override fun onHostActivityResult() {
    }

    private fun skuItem(id: String, micros: Long) =
        SkuItem(id, "USD", "$" + String.format(java.util.Locale.US, "%.2f", micros / 1_000_000.0), micros)

    companion object {
        /** The store's products and their prices in micros (USD), as set up in its console. */
        @JvmStatic
        val catalogue: MutableMap<String, Long> = linkedMapOf(
            "coins_100" to 990_000L,
            "coins_550" to 4_990_000L,
            "coins_1200" to 9_990_000L,
            // The backend's retention offer (its stay_offer), a product of its own for a first top-up.
            "coins_550_stay" to 3_990_000L
        )

        /**
         * Paid purchases not consumed yet (only ever filled by a test's [purchaseAnswer]). The store keeps
         * them for the account, not the client, so a client made later (a new start) restores them too.
         */
        private val unconsumed: MutableList<PurchaseInfo> = java.util.Collections.synchronizedList(mutableListOf())

        /** Test-only: how the store answers a purchase (skuId, orderId); null = unpaid. */
        @JvmStatic
        var purchaseAnswer: ((String, String?) -> PurchaseResult)? = null
    }
}

/*
 * Details of one purchase; channel is "googleplay" unless the caller sets it.
 */
package billing

data class PurchaseInfo(
    val skuId: String,
    val purchaseToken: String,
    val orderId: String,
    val channel: String = "googleplay",
    val isAcknowledge: Boolean
)

/*
 * Immutable record of a completed store purchase and its order details.
 */
package app.framework.common.ui.payment

data class CompleteOrder(
        val packageName: String,
        val sku: String,
        val purchaseToken: String,
        val orderId: String?,
        val channel: String
)

/*
 * Holds the fee, coin, premium and modify amounts of an order with its names and currency.
 */
package app.model

data class PurchaseDetail(
    val orderFee: Float,
    val orderCoin: Int,
    val orderPremium: Int,
    val orderModify: Int,
    val productName: String,
    val channelName: String,
    val currencyCode: String
) {
    /**
     * The no-argument form fills every number with zero and every string with empty text.
     */
    constructor() : this(0f, 0, 0, 0, "", "", "")
}

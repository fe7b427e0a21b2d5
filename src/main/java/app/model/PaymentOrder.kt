/*
 * Holds one payment order with its coin, premium, price, status, expiry and channel.
 */
package app.model

data class PaymentOrder(
    val id: String,
    val skuId: String,
    val coin: Int,
    val premium: Int,
    val price: Double,
    val createTime: Long,
    val status: Int,
    val statusDesc: String,//订单状态描述
    val expiryTime: Long,//订单失效时间戳
    val channel: String,//支付渠道
    val paypalUrl: String
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and copies start
     * empty.
     */
    var remark: String = ""
}

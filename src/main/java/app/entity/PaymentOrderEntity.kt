package app.entity

import androidx.room.Entity

/**
 * A payment order kept on the device (payment_order), keyed by sku and channel.
 */
@Entity(tableName = "payment_order", primaryKeys = ["skuId", "channel"])
data class PaymentOrderEntity(
    var skuId: String = "",
    var id: String = "",
    var coin: Int = 0,
    var premium: Int = 0,
    var price: Double = 0.0,
    var createTime: Long = 0,
    var status: Int = 0,
    var statusDesc: String = "",
    var expiryTime: Long = 0,
    var channel: String = "",
    var orderType: Int = 0,
    var purchaseToken: String = ""
)

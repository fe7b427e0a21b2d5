/*
 * Holds one card entry as a flat data class, where price and orderFee are Float, expiryTime and
 * currentTime are Long, and no field has a default or is nullable.
 */
package app.model

data class MonthlyCardList(
    val id: String,
    val mark: String,
    val currency: String,
    val orderType: Int,
    val cardType: Int,
    val price: Float,
    val orderFee: Float,
    val coin: Int,
    val premium: Int,
    val receivePremium: Int,
    val days: Int,
    val title: String,
    val titleBackgroundColor: String,
    val titleFontColor: String,
    val envelopeColor: String,
    val expired: Int,
    val status: String,
    val activityText: String,
    val dailyReceivePaypal: Int,
    val isActivity: Boolean,
    val expiryTime: Long,
    val currentTime: Long,
    val dailyReceive: Int,
    val buyUrl: String,
    val badgeText: String,
    val badgeColor: String
)

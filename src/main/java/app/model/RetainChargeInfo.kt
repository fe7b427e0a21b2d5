/*
 * Describes a retention charge offer: badge text and color, coin count, current and original
 * price, selling-point text and original coin and premium figures.
 */
package app.model

data class RetainChargeInfo(
    val badgeColor: String,
    val badgeText: String,
    val coinNum: Int,
    val id: String,
    val name: String,
    val originalPrice: Int,//原价
    val premium: String,// 卖点描述
    val premiumNum: Int,// 卖点描述数
    val priceValue: Int,// 价格
    val prize: String,
    val currencyCode: String,
    val retainId: Int,
    val originalCoin: Int,
    val originalPremium: Int,
    val originalVipPremium: Int,
)

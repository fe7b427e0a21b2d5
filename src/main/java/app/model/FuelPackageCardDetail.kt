/*
 * Product entry pairing a String product id and currency with Int price, coin and premium values.
 */
package app.model

data class FuelPackageCardDetail(
    val productId: String,
    val currency: String,
    val priceValue: Int,
    val coin: Int,
    val premium: Int,
    val type: String
)
